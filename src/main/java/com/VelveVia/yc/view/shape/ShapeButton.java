/*
 * A Button that keeps a ShapeInjectHelper for its background. setBackgroundColor stores the colour
 * in the helper and rebuilds the shaped drawable, instead of replacing it with a flat colour.
 */
package com.VelveVia.yc.view.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button whose background is drawn through a {@link ShapeInjectHelper}, so colour changes keep the
 * shape.
 */
public class ShapeButton extends Button {
    private ShapeInjectHelper shapeInject;

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeInject = new ShapeInjectHelper(this);
    }

    public ShapeInjectHelper getShapeInject() {
        return shapeInject;
    }

    @Override
    public void setBackgroundColor(int color) {
        // shapeInject is still null while the superclass constructor runs, so a call from there
        // falls back to a plain colour.
        if (shapeInject == null) {
            super.setBackgroundColor(color);
            return;
        }
        shapeInject.backgroundColor(color).setBackground();
    }
}
