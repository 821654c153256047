/*
 * Drives CircleVectorField by dispatching AWT events straight to its widgets and checks the
 * results in label text and in the graph's painted pixels. Private widget state is read by
 * reflection. Pixel checks count exact colours inside fixed pixel boxes, so they hang on the
 * graph's size, world window and colours.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

/**
 * Each job through init() and the widgets' own event paths, as a user drives it. Drawings are read
 * from the graph's finished frame.
 */
public class CircleVectorFieldTest
{
    private final CircleVectorField applet = new CircleVectorField();

    /**
     * JUnit Jupiter makes a new instance for each test method by default, so every test starts
     * from a freshly initialised applet.
     */
    public CircleVectorFieldTest()
    {
        applet.init();
    }

    /**
     * getDeclaredField searches only the owner's exact runtime class, so a field declared in a
     * superclass throws NoSuchFieldException here.
     */
    private static Object field(Object owner, String name) throws Exception
    {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static String text(Component label) throws Exception
    {
        return (String) field(label, "text");
    }

    /**
     * 9 is the length of "equal to ", so parsing starts just after that phrase.
     */
    private double flux() throws Exception
    {
        String label = text(applet.fluxLabel);
        return Double.parseDouble(label.substring(label.indexOf("equal to ") + 9));
    }

    /**
     * The arguments put each event at x 0, y 12, with no modifiers and a click count of 1.
     * dispatchEvent runs the widget's processMouseEvent at once, because the widgets enable mouse
     * events.
     */
    private static void mouse(Component c, int id, int times)
    {
        for (int i = 0; i < times; i++ )
        {
            c.dispatchEvent(new MouseEvent(c, id, 0, 0, 0, 12, 1, false));
        }
    }

    /**
     * A click at the slider's left end, beside the thumb, moves it one block (1) down.
     */
    private static void slideDown(Component slider, int steps)
    {
        // A press only starts a drag when it lands within THUMB_HALF of the thumb, so these
        // presses need no matching releases.
        mouse(slider, MouseEvent.MOUSE_PRESSED, steps);
    }

    private static void click(Component checkbox)
    {
        mouse(checkbox, MouseEvent.MOUSE_CLICKED, 1);
    }

    /**
     * Counts the pixels of one colour in the graph's last finished frame, in x0..x1, y0..y1.
     */
    private int count(Color color, int x0, int y0, int x1, int y1)
    {
        // TYPE_INT_RGB starts all black, and paint copies the graph's front image in at 0, 0; the
        // box bounds are inclusive and must stay inside 0..369.
        BufferedImage frame = new BufferedImage(370, 370, BufferedImage.TYPE_INT_RGB);
        applet.graph.paint(frame.getGraphics());
        int n = 0;
        for (int x = x0; x <= x1; x++ )
        {
            for (int y = y0; y <= y1; y++ )
            {
                // Both sides carry full alpha, so only exact colour matches count.
                n += frame.getRGB(x, y) == color.getRGB() ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void startShowsTheWholeCircle() throws Exception
    {
        assertEquals("t = 6.2832", text(applet.tSliderLabel));
        assertEquals("a = 2", text(applet.aSliderLabel));
        // The flux is parsed from the label text, which holds at most four decimals, so a
        // tolerance is used.
        assertEquals(2.0 * Math.PI, flux(), 0.01);
    }

    @Test
    public void tSliderMovesThePoint() throws Exception
    {
        slideDown(applet.tSlider, 25);
        // Both coordinates read as whole numbers because formatReg drops trailing zeros and shows
        // a tiny negative as 0.
        assertEquals("(x(t), y(t)) = (-1, 0)", text(applet.posLabel));
        assertEquals("F . n = 1", text(applet.fDotNLabel));
        assertEquals(Math.PI, flux(), 0.1);
    }

    @Test
    public void aSliderBelowOneMissesTheOrigin() throws Exception
    {
        slideDown(applet.aSlider, 38);
        // The label shows formatReg's four-decimal rounding of the value after 38 block steps
        // down.
        assertEquals("a = 0.5098", text(applet.aSliderLabel));
        assertEquals(0.0, flux(), 0.01);
    }

    @Test
    public void showNToggles() throws Exception
    {
        assertTrue(count(Color.green, 0, 0, 369, 369) > 0);
        click(applet.showNCheckbox);
        // While n is hidden, its components read as dashes rather than numbers.
        assertEquals("n = <---, --->", text(applet.vectNLabel));
        assertEquals(0, count(Color.green, 0, 0, 369, 369));
        click(applet.showNCheckbox);
        assertEquals("n = <1, 0>", text(applet.vectNLabel));
        assertTrue(count(Color.green, 0, 0, 369, 369) > 0);
    }

    @Test
    public void showFToggles() throws Exception
    {
        // The trace's first arrow lies under F at t = 2 * pi.
        click(applet.showTraceCheckbox);
        // This box, x 320..345 and y 178..192, is where F is drawn at the starting point.
        assertTrue(count(Color.yellow, 320, 178, 345, 192) > 0);
        click(applet.showFCheckbox);
        assertEquals("F = <---, --->", text(applet.vectFLabel));
        assertEquals(0, count(Color.yellow, 320, 178, 345, 192));
        click(applet.showFCheckbox);
        assertEquals("F = <0.3333, 0>", text(applet.vectFLabel));
        assertTrue(count(Color.yellow, 320, 178, 345, 192) > 0);
    }

    @Test
    public void traceToggles()
    {
        // Above y = 0.75 only the trace is yellow.
        assertTrue(count(Color.yellow, 0, 0, 369, 150) > 0);
        click(applet.showTraceCheckbox);
        assertEquals(0, count(Color.yellow, 0, 0, 369, 150));
        click(applet.showTraceCheckbox);
        assertTrue(count(Color.yellow, 0, 0, 369, 150) > 0);
    }

    @Test
    public void vectorFieldToggles()
    {
        // The lower left corner, far from the circle, holds only grid arrows.
        assertEquals(0, count(Color.yellow, 0, 300, 60, 369));
        click(applet.showVectorFieldCheckbox);
        assertTrue(count(Color.yellow, 0, 300, 60, 369) > 0);
        click(applet.showVectorFieldCheckbox);
        assertEquals(0, count(Color.yellow, 0, 300, 60, 369));
    }

    @Test
    public void showMenuHidesAndShowsTheDetails() throws Exception
    {
        // popup is JCMenu's private PopupMenu; items 0 and 1 come in the order setItems added
        // them.
        PopupMenu popup = (PopupMenu) field(applet.showMenu, "popup");
        MenuItem showAll = popup.getItem(0);
        MenuItem showFlux = popup.getItem(1);
        // A MenuItem's action command defaults to its label, and JCMenu forwards that text as the
        // command of a JCActionEvent.
        showFlux.dispatchEvent(new ActionEvent(showFlux, ActionEvent.ACTION_PERFORMED, showFlux.getActionCommand()));
        assertFalse(applet.posLabel.isVisible());
        assertFalse(applet.showNCheckbox.isVisible());
        assertTrue(applet.fluxLabel.isVisible());
        showAll.dispatchEvent(new ActionEvent(showAll, ActionEvent.ACTION_PERFORMED, showAll.getActionCommand()));
        assertTrue(applet.posLabel.isVisible());
        assertTrue(applet.showNCheckbox.isVisible());
    }

    @Test
    public void formatRegRoundsAndDropsZerosAndSigns()
    {
        // A new formatter, independent of the applet.
        MkFormatter sf = new MkFormatter();
        assertEquals("6.2832", sf.formatReg(2.0 * Math.PI));
        assertEquals("1.2346", sf.formatReg(1.23456));
        // Rounds to 2.0000, and the pattern's optional decimals then drop to 2.
        assertEquals("2", sf.formatReg(2.0000000000000004));
        assertEquals("0.5", sf.formatReg(0.5));
        assertEquals("-1.5", sf.formatReg(-1.5));
        // HALF_UP gives -0 here, which formatReg turns into 0; -0.0 takes the same path.
        assertEquals("0", sf.formatReg(-0.00001));
        assertEquals("0", sf.formatReg(-0.0));
    }
}
