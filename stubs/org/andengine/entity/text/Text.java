// Stand-in for AndEngine's Text (AndEngine is served by no registry): keeps its font, text and
// alignment. Nothing is drawn.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Entity {
	private final IFont mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;
	private HorizontalAlign mHorizontalAlign;

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		mText = pText;
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		// Unlike AndEngine, text longer than the constructor's character maximum is accepted here
		// instead of throwing.
		mText = pText;
	}

	public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) {
		mHorizontalAlign = pHorizontalAlign;
	}
}
