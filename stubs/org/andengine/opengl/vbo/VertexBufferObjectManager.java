// Stand-in for AndEngine's VertexBufferObjectManager: a plain holder (no GPU buffers).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
