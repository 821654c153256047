/*
 * Shows an applet where a point moves around the circle (1 + a cos t, a sin t) in the field F =
 * <x, y>/(x²+y²), drawing F and the unit normal n and reporting F·n and the flux gathered up to
 * the current t. init builds the left control panel and the Graph renderer, then plotField samples
 * t and a, fills the curve data and draws the first frame before any listener is attached. The a
 * and t sliders, four checkboxes and the Show menu reach Graph through three inner listener
 * classes that dispatch on the event source. Graph writes its results back into the applet's
 * labels through its owner reference. Slider values are used directly as indexes into Graph's
 * sample arrays, so each slider's maximum must equal the divisions set in setScene.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCAdjustmentEvent;
import jclass.bwt.JCAdjustmentListener;
import jclass.bwt.JCCheckbox;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;
import jclass.bwt.JCLabel;
import jclass.bwt.JCMenu;
import jclass.bwt.JCMenuBar;
import jclass.bwt.JCSeparator;
import jclass.bwt.JCSlider;
import jclass.util.JCUtilConverter;

public class CircleVectorField extends Applet
{

    /**
     * Places every control with absolute bounds in null layouts. The order at the end matters:
     * graph must exist before plotField runs, and plotField runs before any listener is
     * registered, so its slideT and slideA calls come from code and not from events.
     */
    public void init()
    {
        // MkUtilities.menuFirst() decides whether the menu bar is added before or after every
        // other component; the matching call near the end covers the other case, so layoutMenu
        // runs exactly once.
        boolean menuFirst = MkUtilities.menuFirst();
        if (menuFirst) layoutMenu();

        setLayout(null);
        setBackground(new Color(0, 51, 102));
        setSize(760, 450);

        setVisible(false);

        fluxPanel.setLayout(null);
        add(fluxPanel);
        fluxPanel.setBackground(new Color(0, 51, 102));
        fluxPanel.setBounds(5, 30, 370, 420);
        curveDisplayLabel.setLabel("(x(t), y(t)) = (1 + a cos(t), a sin(t))");
        curveDisplayLabel.setAlignment(3);
        {
            Insets insets = new Insets(-2, 0, 0, 0);
            curveDisplayLabel.setInsets(insets);
        }
        fluxPanel.add(curveDisplayLabel);
        {
            Color c = Color.cyan;
            curveDisplayLabel.setForeground(c);
        }
        curveDisplayLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(20, 52, 350, 26);
            curveDisplayLabel.setBounds(r);
        }
        vectFDisplayLabel.setLabel("F = <x/(x^2+y^2), y/(x^2+y^2)>");
        vectFDisplayLabel.setAlignment(3);
        {
            Insets insets = new Insets(-2, 0, 0, 0);
            vectFDisplayLabel.setInsets(insets);
        }
        fluxPanel.add(vectFDisplayLabel);
        {
            Color c = Color.yellow;
            vectFDisplayLabel.setForeground(c);
        }
        vectFDisplayLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(20, 88, 350, 26);
            vectFDisplayLabel.setBounds(r);
        }
        posLabel.setLabel("(x(t), y(t)) = (3, 0)");
        posLabel.setAlignment(3);
        {
            Insets insets = new Insets(0, 0, 0, 0);
            posLabel.setInsets(insets);
        }
        fluxPanel.add(posLabel);
        {
            Color c = Color.cyan;
            posLabel.setForeground(c);
        }
        posLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(115, 250, 165, 26);
            posLabel.setBounds(r);
        }
        vectFLabel.setLabel("F = <3.0, 3.0>");
        vectFLabel.setAlignment(3);
        {
            Insets insets = new Insets(0, 0, 0, 0);
            vectFLabel.setInsets(insets);
        }
        fluxPanel.add(vectFLabel);
        {
            Color c = Color.yellow;
            vectFLabel.setForeground(c);
        }
        vectFLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(115, 354, 255, 26);
            vectFLabel.setBounds(r);
        }
        currentValueTLabel.setLabel("At t = 0:");
        currentValueTLabel.setAlignment(3);
        {
            Insets insets = new Insets(0, 0, 0, 0);
            currentValueTLabel.setInsets(insets);
        }
        fluxPanel.add(currentValueTLabel);
        {
            Color c = Color.white;
            currentValueTLabel.setForeground(c);
        }
        currentValueTLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(20, 250, 95, 26);
            currentValueTLabel.setBounds(r);
        }
        // Checkbox states are ints, and Graph compares them with 1; plotField copies these states
        // into Graph before the first render.
        showNCheckbox.setState(1);
        showNCheckbox.setLabel("Show n");
        {
            Color c = new Color(0, 51, 102);
            showNCheckbox.setHighlightColor(c);
        }
        fluxPanel.add(showNCheckbox);
        {
            Color c = Color.green;
            showNCheckbox.setForeground(c);
        }
        showNCheckbox.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(13, 320, 102, 25);
            showNCheckbox.setBounds(r);
        }
        showTraceCheckbox.setState(1);
        showTraceCheckbox.setLabel("Leave vector field trace");
        {
            Color c = new Color(0, 51, 102);
            showTraceCheckbox.setHighlightColor(c);
        }
        fluxPanel.add(showTraceCheckbox);
        {
            Color c = Color.yellow;
            showTraceCheckbox.setForeground(c);
        }
        showTraceCheckbox.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(13, 390, 185, 25);
            showTraceCheckbox.setBounds(r);
        }
        vectNLabel.setLabel("n = <1.0, 0.0>");
        vectNLabel.setAlignment(3);
        {
            Insets insets = new Insets(0, 0, 0, 0);
            vectNLabel.setInsets(insets);
        }
        fluxPanel.add(vectNLabel);
        {
            Color c = Color.green;
            vectNLabel.setForeground(c);
        }
        vectNLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(115, 320, 255, 26);
            vectNLabel.setBounds(r);
        }
        // The slider value indexes Graph.tVal, whose 51 entries run from 0 to 2π, so the maximum
        // 50 must equal tDiv in setScene; the value starts at the end of the range, t = 2π.
        tSlider.setMinimumLabelString("0");
        tSlider.setMaximumLabelString("2*pi");
        tSlider.setUnitIncrement(1);
        tSlider.setValue(50);
        tSlider.setMaximum(50);
        tSlider.setNumTicks(25);
        tSlider.setBlockIncrement(1);
        fluxPanel.add(tSlider);
        {
            Color c = Color.white;
            tSlider.setForeground(c);
        }
        tSlider.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(8, 135, 354, 55);
            tSlider.setBounds(r);
        }
        tSliderLabel.setLabel("t = 0");
        tSliderLabel.setAlignment(3);
        {
            Insets insets = new Insets(0, 0, 0, 0);
            tSliderLabel.setInsets(insets);
        }
        // The value label sits inside the slider's own area, in the right half of its lower strip,
        // and Graph.slideT rewrites it.
        tSlider.add(tSliderLabel);
        tSliderLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(177, 30, 177, 25);
            tSliderLabel.setBounds(r);
        }
        // Same pairing for a: the maximum 51 equals aDiv and indexes the 52 entries of aVal, which
        // run from 0 to 2.
        aSlider.setMinimumLabelString("0");
        aSlider.setMaximumLabelString("2");
        aSlider.setUnitIncrement(1);
        aSlider.setValue(51);
        aSlider.setMaximum(51);
        aSlider.setNumTicks(25);
        aSlider.setBlockIncrement(1);
        fluxPanel.add(aSlider);
        {
            Color c = Color.white;
            aSlider.setForeground(c);
        }
        aSlider.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(8, 190, 354, 55);
            aSlider.setBounds(r);
        }
        aSliderLabel.setLabel("a = 2");
        aSliderLabel.setAlignment(3);
        {
            Insets insets = new Insets(0, 0, 0, 0);
            aSliderLabel.setInsets(insets);
        }
        aSlider.add(aSliderLabel);
        aSliderLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(177, 30, 177, 25);
            aSliderLabel.setBounds(r);
        }
        showFCheckbox.setState(1);
        showFCheckbox.setLabel("Show F");
        {
            Color c = new Color(0, 51, 102);
            showFCheckbox.setHighlightColor(c);
        }
        fluxPanel.add(showFCheckbox);
        {
            Color c = Color.yellow;
            showFCheckbox.setForeground(c);
        }
        showFCheckbox.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(13, 355, 102, 25);
            showFCheckbox.setBounds(r);
        }
        titleLabel.setLabel("Flux");
        fluxPanel.add(titleLabel);
        {
            Color c = Color.white;
            titleLabel.setForeground(c);
        }
        titleLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(0, 5, 370, 25);
            titleLabel.setBounds(r);
        }
        // The starting text describes tIndex 0, where the flux sum has no terms; the first slideT
        // call replaces it.
        fluxLabel.setLabel("Flux from t = 0 to t = 0 is equal to 0");
        fluxLabel.setAlignment(3);
        {
            Insets insets = new Insets(0, 0, 0, 0);
            fluxLabel.setInsets(insets);
        }
        fluxPanel.add(fluxLabel);
        {
            Color c = Color.white;
            fluxLabel.setForeground(c);
        }
        fluxLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(20, 285, 350, 26);
            fluxLabel.setBounds(r);
        }
        fDotNLabel.setLabel("F . n = 3");
        fDotNLabel.setAlignment(3);
        {
            Insets insets = new Insets(0, 0, 0, 0);
            fDotNLabel.setInsets(insets);
        }
        fluxPanel.add(fDotNLabel);
        {
            Color c = Color.white;
            fDotNLabel.setForeground(c);
        }
        fDotNLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(280, 250, 90, 26);
            fDotNLabel.setBounds(r);
        }
        panelSeparator.setShadowThickness(1);
        panelSeparator.setOrientation(1);
        add(panelSeparator);
        {
            Rectangle r = new Rectangle(375, 30, 10, 420);
            panelSeparator.setBounds(r);
        }
        vectorFieldPanel.setLayout(null);
        add(vectorFieldPanel);
        vectorFieldPanel.setBounds(385, 400, 370, 50);
        showVectorFieldCheckbox.setLabel("Show all vector field");
        {
            Color c = new Color(0, 51, 102);
            showVectorFieldCheckbox.setHighlightColor(c);
        }
        vectorFieldPanel.add(showVectorFieldCheckbox);
        {
            Color c = Color.yellow;
            showVectorFieldCheckbox.setForeground(c);
        }
        showVectorFieldCheckbox.setFont(new Font("Dialog", Font.BOLD, 12));
        {
            Rectangle r = new Rectangle(0, 8, 370, 50);
            showVectorFieldCheckbox.setBounds(r);
        }
        // Graph keeps a reference to this applet so it can write into the labels above; those
        // labels must exist before any Graph method that displays values is called.
        graph = new Graph(this);
        add(graph);
        graph.setBounds(385, 30, 370, 370);

        plotField();
        if ( ! menuFirst) layoutMenu();

        keysFrame = new MkKeysFrame("");

        cbManager = new MkComboBoxManager(this);

        // Register listeners
        SymJCAction aSymJCAction = new SymJCAction();
        SymJCAdjustment aSymJCAdjustment = new SymJCAdjustment();
        // One adjustment listener serves both sliders and one item listener serves all four
        // checkboxes; each listener picks its handler by comparing the event source.
        aSlider.addAdjustmentListener(aSymJCAdjustment);
        tSlider.addAdjustmentListener(aSymJCAdjustment);
        SymJCItem aSymJCItem = new SymJCItem();
        showNCheckbox.addItemListener(aSymJCItem);
        showFCheckbox.addItemListener(aSymJCItem);
        showTraceCheckbox.addItemListener(aSymJCItem);
        showVectorFieldCheckbox.addItemListener(aSymJCItem);
        showMenu.addActionListener(aSymJCAction);
    }

    /**
     * The item strings set here are compared with the action command in showMenu_actionPerformed,
     * so the two must be changed together.
     */
    public void layoutMenu()
    {
        add(menuBar);
        {
            Rectangle r = new Rectangle(0, 0, 760, 30);
            menuBar.setBounds(r);
        }
        showMenu.setLabel("Show");
        showMenu.setItems(JCUtilConverter.toStringList("Show All\nShow Flux\n", '\n', true));
        menuBar.addMenu(showMenu);
        menuBar.addSeparator(new JCSeparator());
    }


    /**
     * Holds all sampled data for the current a and draws it. Because the class is static, it
     * reaches the applet only through owner. setScene allocates the arrays, calculateCurveField
     * fills them for aIndex, and displayValuesFlux and render read them at tIndex, so the calls
     * must come in that order.
     */
    static class Graph extends MkRenderer2D
    {
        private CircleVectorField owner;
        MkGeomCurve2D curve;        // Line representing the current parametric curve
        MkGeomPoint2D posPoint;     // Point representing the current position on the curve
        MkGeomPoint2D originPoint;  // Point that represents the world's center or origin
        MkGeomVector2D[] vectN;     // Vectors (normalized) perpendicular vector at each point on the curve
        MkGeomVector2D vectTmp;     // Temporary vector
        MkGeomVector2D[] curveVectorField;  // Vector field values on the curve
        MkGeomVector2D[] vectorField;  // Vector field sampled on a grid over the plane
        /**
         * Speed |r'(t)| at each t sample, used as the arc-length factor in ds = |r'(t)| dt of the
         * flux sum; for this circle it equals a.
         */
        double[] vectVMagnitude;
        int tDiv;                   // Current number of divisions for the parameter t
        int tIndex;                 // t's index
        int aDiv;                   // Total number of divisions for the parameter a
        int aIndex;                 // a's index
        /**
         * After setScene this holds the grid count 144 rather than the curve count, and render
         * uses it as the bound for vectorField.
         */
        int nbVects;                // Number of vectors on the curve
        double[] posX = null;       // X position on the curve, for various t's
        double[] posY = null;       // Y position on the curve, for various t's
        double[] aVal = null;       // Parameter space values for a
        double[] tVal = null;       // Parameter space values for t
        double[] vFieldX;
        double[] vFieldY;
        boolean showGridLines;      // True to show the grid lines on the x- and y-axes.
        int showN;                  // 1 to show n
        int showF;                  // 1 to show F
        int showTrace;              // 1 to leave vector field trace
        int showVectorField;        // Stores the state of the "Show all vector field" checkbox

        /**
         * tIndex and aIndex start at the last samples, matching the sliders' starting values. The
         * position and vector arrays stay null until setScene and calculateCurveField run.
         */
        public Graph(CircleVectorField owner)
        {
            this.owner = owner;

            tIndex = 50;
            aIndex = 51;
            showGridLines = true;
            showN = 1;
            showF = 1;
            originPoint = new MkGeomPoint2D(0.0, 0.0);
            originPoint.setColor(Color.white);
            curve = new MkGeomCurve2D();
            curve.setColor(Color.cyan);
            posPoint = new MkGeomPoint2D();
            posPoint.setColor(Color.cyan);
        }

        /**
         * Stores the raw checkbox states; only the value 1 turns a layer on in render and
         * displayValuesFlux. Nothing is redrawn here.
         */
        public void setVisibility(int showN, int showF, int showTrace, int showVectorField)
        {
            this.showN = showN;
            this.showF = showF;
            this.showTrace = showTrace;
            this.showVectorField = showVectorField;
        }

        /**
         * Rebuilds the parameter samples, allocates the per-sample vectors and builds the fixed
         * grid field. It does not compute positions, so calculateCurveField must follow before
         * anything is drawn.
         */
        public void setScene()
        {
            // The bounds for the parameter t
            double minT = 0.0;
            double maxT = 2.0 * Math.PI;

            // The bounds for the parameter a
            double minA = 0.0;
            double maxA = 2.0;

            // Number of divisions for the t-axis (choose an even number if you want
            // to display the value of t = pi perfectly)
            tDiv = 50;

            // Number of divisions for the a-axis (choose an even number if you want
            // to display the value of a = 1 perfectly)
            aDiv = 51;

            // The world coordinates parameters
            double xMin = -4.0;
            double xMax = 4.0;
            double yMin = -4.0;
            double yMax = 4.0;

            int i;
            double t;      // contains the parameter value being stepped
            double step;

            super.clear(); // First clear previous graph
            aVal = new double[aDiv + 1];
            // Entries are built by repeated addition, so each one carries rounding. With a step of
            // 2/51 ≈ 0.0392, the value 1 lies between entries 25 and 26 and is never sampled.
            step = (maxA - minA) / aDiv;
            t = minA;
            for (i = 0; i <= aDiv; i++ )
            {
                aVal[i] = t;
                t += step;
            }

            tVal = new double[tDiv + 1];
            // The step is 2π/50 ≈ 0.1257, so tVal[25] is about π.
            step = (maxT - minT) / tDiv;
            t = minT;

            // Arrays are sized tDiv + 1 so that index tDiv (t = 2π) exists. Every element is
            // created here, so calculateCurveField only updates existing objects.
            nbVects = tDiv + 1;
            vectN = new MkGeomVector2D[nbVects];
            curveVectorField = new MkGeomVector2D[nbVects];
            posX = new double[nbVects];
            posY = new double[nbVects];
            vectVMagnitude = new double[nbVects];

            vectTmp = new MkGeomVector2D();
            for (i = 0; i <= tDiv; i++ )
            {
                vectN[i] = new MkGeomVector2D();
                vectN[i].setHeadLength(10.0);
                vectN[i].setColor(Color.green);
                curveVectorField[i] = new MkGeomVector2D();
                curveVectorField[i].setHeadLength(10.0);
                curveVectorField[i].setColor(Color.yellow);

                tVal[i] = t;
                t += step;
            }

            // Calculate the field vector
            int j, k;
            double x, y;
            // With n = 11 the grid has 12 samples per axis at a spacing of 8/11 ≈ 0.727, giving
            // 144 vectors stored column by column (k = 12 i + j). Since 4 / 0.727 = 5.5, no sample
            // falls on the origin, where F is undefined.
            int n = 11; // Number of divisions per axis for the grid vector field
            double xStep, yStep;
            k = 0;
            // nbVects is reused here; from now on it counts grid vectors.
            nbVects = (n + 1) * (n + 1);
            vectorField = new MkGeomVector2D[nbVects];
            xStep = (xMax - xMin) / n;
            yStep = (yMax - yMin) / n;
            x = xMin;
            for (i = 0; i <= n; i++ )
            {
                y = yMin;
                for (j = 0; j <= n; j++ )
                {
                    vectorField[k] = new MkGeomVector2D(getFx(x, y), getFy(x, y));
                    vectorField[k].setHeadLength(10.0);
                    vectorField[k].setAnchor(x, y);
                    vectorField[k].setColor(Color.yellow);
                    k++;
                    y += yStep;
                }
                x += xStep;
            }

            setXRange(xMin, xMax);
            setYRange(yMin, yMax);
        }

        /**
         * Recomputes every sample for the current aIndex. Nothing here depends on tIndex, which is
         * why slideT can skip this step.
         */
        public void calculateCurveField()
        {
            for (int i = 0; i <= tDiv; i++ )
            {
                posX[i] = getPosX(tVal[i]);
                posY[i] = getPosY(tVal[i]);
                vectTmp.x = getVelX(tVal[i]);
                vectTmp.y = getVelY(tVal[i]);
                vectVMagnitude[i] = vectTmp.magnitude();
                vectTmp.normalize();
                // Rotating the unit velocity by −90° gives the normal on the right of the
                // direction of travel. At t = 0 the velocity is (0, a) with angle π/2, so n = (cos
                // 0, sin 0) = (1, 0), which points outward for this counter-clockwise circle when
                // a > 0.
                double angle = vectTmp.angleWithXRadians() - (Math.PI / 2.0);
                vectN[i].setVector(Math.cos(angle), Math.sin(angle));
                vectN[i].setAnchor(posX[i], posY[i]);
                curveVectorField[i].setVector(getFx(posX[i], posY[i]), getFy(posX[i], posY[i]));
                curveVectorField[i].setAnchor(posX[i], posY[i]);
            }

            // Set the curve
            curve.setCurve(posX, posY);
            // Every sample stays visible, so the whole circle is drawn regardless of t.
            curve.setLastVisPt(tDiv);
        }

        /**
         * Draws layers back to front: axes and grid, origin, the full curve, n and F at tIndex,
         * the optional trace and grid field, and finally the position marker, so the marker sits
         * on top of the vectors.
         */
        public void render()
        {
            drawAxes();
            if (showGridLines)
            {
                drawHGrid();
                drawVGrid();
            }

            originPoint.render(this);

            curve.setLastVisPt(tDiv);
            curve.render(this);
            // The marker is only moved here, so it follows tIndex on every redraw.
            posPoint.setPoint(posX[tIndex], posY[tIndex]);
            if (showN == 1)
            {
                vectN[tIndex].render(this);
            }

            if (showF == 1)
            {
                curveVectorField[tIndex].render(this);
            }

            if (showTrace == 1)
            {
                // The trace draws F at the samples before tIndex; the sample at tIndex itself is
                // drawn only when Show F is on.
                for (int i = 0; i < tIndex; i++ )
                {
                     curveVectorField[i].render(this);
                }
            }

            if (showVectorField == 1)
            {
                // Relies on nbVects holding the grid count set at the end of setScene.
                for (int i = 0; i < nbVects; i++ )
                {
                     vectorField[i].render(this);
                }
            }

            posPoint.render(this);

            swap();
        }

        /**
         * Reads the sampled arrays at tIndex and writes the results into the applet's labels; it
         * changes no Graph state.
         */
        public void displayValuesFlux()
        {
            owner.currentValueTLabel.setText("At t = " + sf.formatReg(tVal[tIndex]) + ":");
            owner.posLabel.setText("(x(t), y(t)) = (" + sf.formatReg(posX[tIndex]) + ", " + sf.formatReg(posY[tIndex]) + ")");

            // Calculate the flux and F.n for the current t
            double dotProd;
            // Seeds dotProd with sample 0, so that at tIndex 0, where the loop below does not run,
            // F . n still shows the value at t = 0 and the flux is 0.
            dotProd = curveVectorField[0].x * vectN[0].x + curveVectorField[0].y * vectN[0].y;
            double flux = 0.0;
            // Right-endpoint Riemann sum of (F·n)|r'(t)|dt over the samples up to tIndex; after
            // the loop dotProd holds F·n at tIndex. Example with a = 2 and t = 0: the position is
            // (3, 0), F = (1/3, 0) and n = (1, 0), so F·n = 1/3. Over a full loop (tIndex 50) the
            // sum approaches 2π ≈ 6.28 when the circle encloses the origin (a > 1) and 0 when it
            // does not (a < 1).
            for (int i = 1; i <= tIndex; i++ )
            {
                dotProd = curveVectorField[i].x * vectN[i].x + curveVectorField[i].y * vectN[i].y;
                flux += dotProd * vectVMagnitude[i] * (tVal[i] - tVal[i - 1]);
            }

            owner.fluxLabel.setText("Flux from t = " + sf.formatReg(tVal[0]) + " to " + sf.formatReg(tVal[tIndex]) + " is equal to " + sf.formatReg(flux));
            owner.fDotNLabel.setText("F . n = " + sf.formatReg(dotProd));

            // When a layer is hidden, its label shows dashes instead of numbers.
            if (showN == 1)
            {
                owner.vectNLabel.setText("n = <" + sf.formatReg(vectN[tIndex].x) + ", " + sf.formatReg(vectN[tIndex].y) + ">");
            }
            else
            {
                owner.vectNLabel.setText("n = <---, --->");
            }
            if (showF == 1)
            {
                owner.vectFLabel.setText("F = <" + sf.formatReg(curveVectorField[tIndex].x) + ", " + sf.formatReg(curveVectorField[tIndex].y) + ">");
            }
            else
            {
                owner.vectFLabel.setText("F = <---, --->");
            }
        }

        public double getPosX(double t)
        {
            return 1.0 + aVal[aIndex] * Math.cos(t);
        }

        public double getPosY(double t)
        {
            return aVal[aIndex] * Math.sin(t);
        }

        /**
         * getVelX and getVelY are the derivatives of getPosX and getPosY; their length is a for
         * every t.
         */
        public double getVelX(double t)
        {
            return -aVal[aIndex] * Math.sin(t);
        }

        public double getVelY(double t)
        {
            return aVal[aIndex] * Math.cos(t);
        }

        /**
         * At the origin both components return Double.MAX_VALUE instead of dividing by zero. The
         * curve passes through the origin only for a = 1 and t = π, and neither grid nor curve
         * samples land on (0, 0) exactly.
         */
        public double getFx(double x, double y)
        {
            if ((x * x + y * y) != 0)
            {
                return x / (x * x + y * y);
            }
            else
            {
                return Double.MAX_VALUE;
            }
        }

        public double getFy(double x, double y)
        {
            if ((x * x + y * y) != 0)
            {
                return y / (x * x + y * y);
            }
            else
            {
                return Double.MAX_VALUE;
            }
        }

        /**
         * graphIsEmpty is inherited from MkRenderer2D; while it is set, the index is left
         * unchanged and only the empty plot is drawn. A new a moves every sample, so the whole
         * curve field is recomputed before the values and the drawing are updated.
         */
        public void slideA(int value)
        {
            if ( ! super.graphIsEmpty)
            {
                aIndex = value;
                owner.aSliderLabel.setText("a = " + sf.formatReg(aVal[aIndex]));
                calculateCurveField();
                displayValuesFlux();
                render();
            }
            else
            {
                drawEmptyPlot();
            }
        }

        /**
         * Only the index moves, because the samples already cover every t for the current a.
         */
        public void slideT(int value)
        {
            if ( ! super.graphIsEmpty)
            {
                tIndex = value;
                owner.tSliderLabel.setText("t = " + sf.formatReg(tVal[tIndex]));
                displayValuesFlux();
                render();
            }
            else
            {
                drawEmptyPlot();
            }
        }
    }


    /**
     * These fields are package-private so Graph can write its results into the labels through its
     * owner reference.
     */
    Panel fluxPanel = new Panel();
    JCLabel curveDisplayLabel = new JCLabel();
    JCLabel vectFDisplayLabel = new JCLabel();
    JCLabel posLabel = new JCLabel();
    JCLabel vectFLabel = new JCLabel();
    JCLabel currentValueTLabel = new JCLabel();
    JCCheckbox showNCheckbox = new JCCheckbox();
    JCCheckbox showTraceCheckbox = new JCCheckbox();
    JCLabel vectNLabel = new JCLabel();
    JCSlider tSlider = new JCSlider();
    JCLabel tSliderLabel = new JCLabel();
    JCSlider aSlider = new JCSlider();
    JCLabel aSliderLabel = new JCLabel();
    JCCheckbox showFCheckbox = new JCCheckbox();
    JCLabel titleLabel = new JCLabel();
    JCLabel fluxLabel = new JCLabel();
    JCLabel fDotNLabel = new JCLabel();
    JCSeparator panelSeparator = new JCSeparator();
    Panel vectorFieldPanel = new Panel();
    JCCheckbox showVectorFieldCheckbox = new JCCheckbox();
    JCMenuBar menuBar = new JCMenuBar();
    JCMenu showMenu = new JCMenu();
    Graph graph;
    MkComboBoxManager cbManager;
    MkKeysFrame keysFrame;

    /**
     * Hiding leaves the formulas, sliders and flux label visible, so the panel reduces to the flux
     * result.
     */
    void showAll(boolean visible)
    {
        //
        // Shows or hides the detail labels and checkboxes of the flux panel:
        //
        if (visible)
        {
            currentValueTLabel.setVisible(true);
            posLabel.setVisible(true);
            fDotNLabel.setVisible(true);
            showNCheckbox.setVisible(true);
            vectNLabel.setVisible(true);
            showFCheckbox.setVisible(true);
            vectFLabel.setVisible(true);
            showTraceCheckbox.setVisible(true);
        }
        else
        {
            currentValueTLabel.setVisible(false);
            posLabel.setVisible(false);
            fDotNLabel.setVisible(false);
            showNCheckbox.setVisible(false);
            vectNLabel.setVisible(false);
            showFCheckbox.setVisible(false);
            vectFLabel.setVisible(false);
            showTraceCheckbox.setVisible(false);
        }
    }

    /**
     * Any other command is ignored.
     */
    void showMenu_actionPerformed(JCActionEvent event)
    {
        String actionStr = event.getActionCommand();
        if (actionStr.equals("Show All"))
        {
            showAll(true);
        }
        else if (actionStr.equals("Show Flux"))
        {
            showAll(false);
        }
    }

    /**
     * Builds the scene from scratch. Visibility is set first so the first render already honours
     * the checkboxes, and setScene runs before calculateCurveField because it allocates the arrays
     * that calculateCurveField fills.
     */
    void plotField()
    {
        // Any exception raised while building the scene is caught and dropped, so init still goes
        // on to register the listeners.
        try
        {
            //
            // The code will set the visibility settings and display curves:
            //
            graph.setVisibility(showNCheckbox.getState(), showFCheckbox.getState(), showTraceCheckbox.getState(), showVectorFieldCheckbox.getState());
            graph.setScene();
            graph.calculateCurveField();
            graph.setXLabel("x");
            graph.setYLabel("y");
            // Starting at tDiv and aDiv shows the last sample, t = 2 * pi and a = 2, matching the
            // initial slider values.
            graph.slideT(graph.tDiv);
            graph.slideA(graph.aDiv);
        }
        catch (Exception e)
        {
        }

    }

    /**
     * The event value goes straight to slideA as an index into aVal.
     */
    void aSlider_adjustmentValueChanged(JCAdjustmentEvent event)
    {
        try
        {

            //
            // The code will adjust the parameter a's value to change the radius of the circle:
            //
            graph.slideA(event.getValue());
        }
        catch (Exception e)
        {
        }
    }

    /**
     * The event value goes straight to slideT as an index into tVal.
     */
    void tSlider_adjustmentValueChanged(JCAdjustmentEvent event)
    {
        try
        {

            //
            // The code will display the information of the point on the circle
            //
            graph.slideT(event.getValue());
        }
        catch (Exception e)
        {
        }
    }

    /**
     * The n and F checkboxes also refresh the text labels, because displayValuesFlux swaps their
     * numbers for dashes when hidden.
     */
    void showNCheckbox_itemStateChanged()
    {
        try
        {

            //
            // The code will set the visibility settings and re-display curves:
            //
            graph.setVisibility(showNCheckbox.getState(), showFCheckbox.getState(), showTraceCheckbox.getState(), showVectorFieldCheckbox.getState());
            graph.displayValuesFlux();
            graph.render();
        }
        catch (Exception e)
        {
        }

    }

    void showFCheckbox_itemStateChanged()
    {
        try
        {
            graph.setVisibility(showNCheckbox.getState(), showFCheckbox.getState(), showTraceCheckbox.getState(), showVectorFieldCheckbox.getState());
            graph.displayValuesFlux();
            graph.render();
        }
        catch (Exception e)
        {
        }

    }

    /**
     * Only the drawing depends on the trace setting, so the labels are not recomputed.
     */
    void showTraceCheckbox_itemStateChanged()
    {
        try
        {
            graph.setVisibility(showNCheckbox.getState(), showFCheckbox.getState(), showTraceCheckbox.getState(), showVectorFieldCheckbox.getState());
            graph.render();
        }
        catch (Exception e)
        {
        }

    }

    void showVectorFieldCheckbox_itemStateChanged()
    {
        try
        {
            graph.setVisibility(showNCheckbox.getState(), showFCheckbox.getState(), showTraceCheckbox.getState(), showVectorFieldCheckbox.getState());
            graph.render();
        }
        catch (Exception e)
        {
        }

    }

    // Action Event handling
    class SymJCAction implements JCActionListener
    {
        /**
         * Events from any other source are ignored.
         */
        public void actionPerformed(JCActionEvent event)
        {
            Object object = event.getSource();
            if (object == showMenu)
                showMenu_actionPerformed(event);
        }
    }

    // Adjustment Event handling
    class SymJCAdjustment implements JCAdjustmentListener
    {
        public void adjustmentValueChanged(JCAdjustmentEvent event)
        {
            Object object = event.getSource();
            if (object == aSlider)
                aSlider_adjustmentValueChanged(event);
            else if (object == tSlider)
                tSlider_adjustmentValueChanged(event);
        }
    }

    // Item Event handling
    class SymJCItem implements JCItemListener
    {
        public void itemStateChanged(JCItemEvent event)
        {
            Object object = event.getSource();
            if (object == showNCheckbox)
                showNCheckbox_itemStateChanged();
            else if (object == showFCheckbox)
                showFCheckbox_itemStateChanged();
            else if (object == showTraceCheckbox)
                showTraceCheckbox_itemStateChanged();
            else if (object == showVectorFieldCheckbox)
                showVectorFieldCheckbox_itemStateChanged();
        }
    }

}
