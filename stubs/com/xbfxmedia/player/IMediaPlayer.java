// Stand-in for the XBFX player's com.xbfxmedia.player.IMediaPlayer (closed source): the video size queries.
package com.xbfxmedia.player;

public interface IMediaPlayer {
    int getVideoWidth();

    int getVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();
}
