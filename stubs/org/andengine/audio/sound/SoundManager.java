// Stand-in for AndEngine's SoundManager (AndEngine is served by no registry). No sound comes out.
package org.andengine.audio.sound;

public class SoundManager {
}
