// Stand-in for AndEngine's TextureOptions: only the named presets.
package org.andengine.opengl.texture;

public enum TextureOptions {
    DEFAULT, BILINEAR, BILINEAR_PREMULTIPLYALPHA
}
