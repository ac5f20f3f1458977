// Stand-in for AndEngine's IFont: also measures text, which AndEngine does in FontUtils.
package org.andengine.opengl.font;

public interface IFont {
    void load();

    void unload();

    float measureText(CharSequence pText);

    float getLineHeight();
}
