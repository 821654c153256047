/*
 * Keeps one world point and its colour; render maps it to pixels and fills a dot into the
 * renderer's frame being drawn.
 */
import java.awt.Color;
import java.awt.Graphics2D;

/**
 * A world point, drawn as a small filled dot.
 */
public class MkGeomPoint2D
{
    private static final int RADIUS = 3;   // In pixels
    private double x;
    private double y;
    private Color color = Color.white;

    public MkGeomPoint2D()
    {
    }

    public MkGeomPoint2D(double x, double y)
    {
        setPoint(x, y);
    }

    public void setPoint(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    public void render(MkRenderer2D renderer)
    {
        Graphics2D g = renderer.offscreen();
        g.setColor(color);
        // The 7-pixel box (2 * 3 + 1) starts RADIUS left of and above the mapped pixel, so the dot
        // centres on it.
        g.fillOval(renderer.screenX(x) - RADIUS, renderer.screenY(y) - RADIUS, 2 * RADIUS + 1, 2 * RADIUS + 1);
    }
}
