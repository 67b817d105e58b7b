// Stand-in for AndEngine's IBackground (AndEngine is served by no registry): what a scene shows
// behind its children. Nothing is drawn here.
package org.andengine.entity.scene.background;

public interface IBackground {
}
