// Stand-in for AndEngine's Line: kept as a rectangle from (x1, y1), width x2 - x1, height = line width.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends RectangularShape {
    public Line(float pX1, float pY1, float pX2, float pY2, float pLineWidth, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX1, pY1, pX2 - pX1, pLineWidth);
    }
}
