import java.awt.Color;
import java.awt.Graphics2D;

/**
 * A 2D vector, drawn as an arrow from its anchor (a world point) to anchor + (x, y).
 */
public class MkGeomVector2D
{
    private static final double HEAD_ANGLE = Math.PI / 7.0;    // Between the shaft and each side of the head
    public double x;
    public double y;
    private double anchorX;
    private double anchorY;
    private double headLength = 10.0;   // In pixels
    private Color color = Color.white;

    public MkGeomVector2D()
    {
    }

    public MkGeomVector2D(double x, double y)
    {
        setVector(x, y);
    }

    public void setVector(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public void setAnchor(double x, double y)
    {
        anchorX = x;
        anchorY = y;
    }

    public void setHeadLength(double length)
    {
        headLength = length;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    public double magnitude()
    {
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Scales the vector to unit length. The zero vector has no direction and stays as it is.
     */
    public void normalize()
    {
        double length = magnitude();
        if (length != 0.0)
        {
            x /= length;
            y /= length;
        }
    }

    /**
     * The angle from the positive x axis, in -pi..pi.
     */
    public double angleWithXRadians()
    {
        return Math.atan2(y, x);
    }

    public void render(MkRenderer2D renderer)
    {
        Graphics2D g = renderer.offscreen();
        int x0 = renderer.screenX(anchorX);
        int y0 = renderer.screenY(anchorY);
        int x1 = renderer.screenX(anchorX + x);
        int y1 = renderer.screenY(anchorY + y);
        g.setColor(color);
        g.drawLine(x0, y0, x1, y1);
        // The head's two sides point back from the tip, at HEAD_ANGLE either side of the shaft.
        double back = Math.atan2(y0 - y1, x0 - x1);
        for (int side = -1; side <= 1; side += 2)
        {
            double angle = back + side * HEAD_ANGLE;
            g.drawLine(x1, y1, x1 + (int) Math.round(headLength * Math.cos(angle)), y1 + (int) Math.round(headLength * Math.sin(angle)));
        }
    }
}
