// Stand-in for AndEngine's MusicManager (AndEngine is served by no registry). No sound comes out.
package org.andengine.audio.music;

public class MusicManager {
}
