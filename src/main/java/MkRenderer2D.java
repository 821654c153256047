import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Canvas that draws a scene in world coordinates, y up, mapped onto its pixels. render() draws a
 * frame into an off-screen image and swap() shows it; paint shows the last finished frame.
 */
public abstract class MkRenderer2D extends Canvas implements GoInterface2D
{
    protected boolean graphIsEmpty = true;      // True until a world window is set, and after clear()
    protected MkFormatter sf = new MkFormatter();
    private double xMin = -1.0;
    private double xMax = 1.0;
    private double yMin = -1.0;
    private double yMax = 1.0;
    private String xLabel = "";
    private String yLabel = "";
    private BufferedImage front;                // The last finished frame
    private BufferedImage back;                 // The frame being drawn
    private Graphics2D backGraphics;

    public MkRenderer2D()
    {
        setBackground(Color.black);
    }

    public abstract void render();

    public void setXRange(double min, double max)
    {
        xMin = min;
        xMax = max;
        graphIsEmpty = false;
    }

    public void setYRange(double min, double max)
    {
        yMin = min;
        yMax = max;
        graphIsEmpty = false;
    }

    public void setXLabel(String label)
    {
        xLabel = label;
    }

    public void setYLabel(String label)
    {
        yLabel = label;
    }

    public void clear()
    {
        graphIsEmpty = true;
    }

    int screenX(double x)
    {
        return (int) Math.floor((x - xMin) * (getWidth() - 1) / (xMax - xMin) + 0.5);
    }

    int screenY(double y)
    {
        return (int) Math.floor((yMax - y) * (getHeight() - 1) / (yMax - yMin) + 0.5);
    }

    /**
     * The graphics of the frame being drawn. The images are BufferedImages of the component's
     * size, so frames can be drawn before the component is on screen.
     */
    Graphics2D offscreen()
    {
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        if (back == null || back.getWidth() != width || back.getHeight() != height)
        {
            front = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            back = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            startFrame();
        }
        return backGraphics;
    }

    /**
     * Starts the frame being drawn blank, in the background colour.
     */
    private void startFrame()
    {
        if (backGraphics != null)
        {
            backGraphics.dispose();
        }
        backGraphics = back.createGraphics();
        backGraphics.setColor(getBackground());
        backGraphics.fillRect(0, 0, back.getWidth(), back.getHeight());
    }

    public void drawEmptyPlot()
    {
        offscreen();
        startFrame();
        swap();
    }

    /**
     * The x and y axes through the origin, each named near its end.
     */
    public void drawAxes()
    {
        Graphics2D g = offscreen();
        int x0 = screenX(0.0);
        int y0 = screenY(0.0);
        g.setColor(Color.white);
        g.drawLine(0, y0, getWidth() - 1, y0);
        g.drawLine(x0, 0, x0, getHeight() - 1);
        g.drawString(xLabel, getWidth() - 12, y0 - 4);
        g.drawString(yLabel, x0 + 6, 14);
    }

    /**
     * Horizontal grid lines at the whole units of y, but for the x axis at 0.
     */
    public void drawHGrid()
    {
        Graphics2D g = offscreen();
        g.setColor(Color.darkGray);
        for (double y = Math.ceil(yMin); y <= yMax; y++ )
        {
            if (y != 0.0)
            {
                g.drawLine(0, screenY(y), getWidth() - 1, screenY(y));
            }
        }
    }

    /**
     * Vertical grid lines at the whole units of x, but for the y axis at 0.
     */
    public void drawVGrid()
    {
        Graphics2D g = offscreen();
        g.setColor(Color.darkGray);
        for (double x = Math.ceil(xMin); x <= xMax; x++ )
        {
            if (x != 0.0)
            {
                g.drawLine(screenX(x), 0, screenX(x), getHeight() - 1);
            }
        }
    }

    /**
     * Shows the finished frame and starts the next one blank.
     */
    public void swap()
    {
        offscreen();
        BufferedImage finished = back;
        back = front;
        front = finished;
        startFrame();
        Graphics g = getGraphics();
        if (g != null)
        {
            paint(g);
            g.dispose();
        }
    }

    public void update(Graphics g)
    {
        paint(g);
    }

    public void paint(Graphics g)
    {
        if (front != null)
        {
            g.drawImage(front, 0, 0, null);
        }
    }
}
