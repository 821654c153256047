import java.awt.Color;
import java.awt.Graphics2D;

/**
 * A curve given by its samples, drawn as a polyline through samples 0 to the last visible one.
 */
public class MkGeomCurve2D
{
    private double[] xs = new double[0];
    private double[] ys = new double[0];
    private int lastVisPt = -1;
    private Color color = Color.white;

    public void setCurve(double[] xs, double[] ys)
    {
        this.xs = xs;
        this.ys = ys;
    }

    public void setLastVisPt(int last)
    {
        lastVisPt = last;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    public void render(MkRenderer2D renderer)
    {
        Graphics2D g = renderer.offscreen();
        g.setColor(color);
        for (int i = 1; i <= lastVisPt; i++ )
        {
            g.drawLine(renderer.screenX(xs[i - 1]), renderer.screenY(ys[i - 1]), renderer.screenX(xs[i]), renderer.screenY(ys[i]));
        }
    }
}
