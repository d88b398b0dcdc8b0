/*
 * Builds a two-frame GIF byte by byte, decodes it and checks the frame count, duration, play mode
 * and pixels. It covers an interlaced first frame and a transparent index in a smaller second
 * frame drawn over the first.
 */
package Helper;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;

import game.blockmatch.android.RunningApp;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.Assert.*;

public class GifDecoderTest extends RunningApp {
    /**
     * RGBA8888 colours as Pixmap.getPixel returns them.
     */
    static final int RED = 0xff0000ff, GREEN = 0x00ff00ff, BLUE = 0x0000ffff;

    final ByteArrayOutputStream gif = new ByteArrayOutputStream();

    void bytes(int... values) {
        for (int value : values) gif.write(value);
    }

    /** Image data of 2-bit colour indices: each pair of pixels after a clear code keeps the codes 3 bits wide. */
    void lzw(int... indices) {
        int bits = 0, count = 0;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // Room for every index, one clear code per pair, and 2 spare codes for the end code and
        // the clear code before an odd last index.
        int[] codes = new int[indices.length + indices.length / 2 + 2];
        int n = 0;
        for (int i = 0; i < indices.length; i++) {
            // A clear code 4 before each pair keeps the table at entries 6 and below, so the next
            // free code stays under 8 and every code stays 3 bits wide.
            if (i % 2 == 0) codes[n++] = 4;
            codes[n++] = indices[i];
        }
        codes[n++] = 5;
        for (int i = 0; i < n; i++) {
            bits |= codes[i] << count;
            // Codes are packed from the low bit up, and each whole byte is written as soon as 8
            // bits are ready.
            for (count += 3; count >= 8; count -= 8, bits >>= 8) data.write(bits & 0xff);
        }
        if (count > 0) data.write(bits);
        // Writes minimum code size 2, then one sub-block whose length byte is the data size, which
        // holds only while that size is at most 255; the 16 indices of frame 1 need 25 codes, or
        // 10 bytes.
        bytes(2, data.size());
        gif.write(data.toByteArray(), 0, data.size());
        bytes(0);
    }

    static int pixel(TextureRegion frame, int x, int y) {
        Pixmap pixmap = ((PixmapTextureData) frame.getTexture().getTextureData()).consumePixmap();
        return pixmap.getPixel(x, y);
    }

    @Test
    public void decodesFramesColoursDelayTransparencyAndInterlace() {
        gif.write("GIF89a".getBytes(), 0, 6);
        bytes(2, 0, 8, 0, 0x81, 0, 0); // 2 by 8, global table of 4 colours
        bytes(255, 0, 0, 0, 255, 0, 0, 0, 255, 255, 255, 255); // red, green, blue, white
        // frame 1: delay 0.2 s, interlaced, row r in colour r % 3; rows come as 0, 4, 2, 6, 1, 3, 5, 7
        bytes(0x21, 0xF9, 4, 0, 20, 0, 0, 0);
        bytes(0x2C, 0, 0, 0, 0, 2, 0, 8, 0, 0x40);
        // Stream row order 0, 4, 2, 6, 1, 3, 5, 7 gives colours 0, 1, 2, 0, 1, 0, 2, 1, which is
        // each row's number mod 3.
        lzw(0, 0, 1, 1, 2, 2, 0, 0, 1, 1, 0, 0, 2, 2, 1, 1);
        // frame 2: index 3 transparent, row 0 becomes [transparent, blue]
        bytes(0x21, 0xF9, 4, 1, 20, 0, 3, 0);
        // The second frame is 2 by 1 at the origin, so it redraws row 0 only.
        bytes(0x2C, 0, 0, 0, 0, 2, 0, 1, 0, 0);
        lzw(3, 2);
        bytes(0x3B);

        Animation<TextureRegion> animation = GifDecoder.loadGIFAnimation(Animation.PlayMode.LOOP, new ByteArrayInputStream(gif.toByteArray()));
        assertEquals(2, animation.getKeyFrames().length);
        assertEquals(0.2f, animation.getFrameDuration(), 0);
        assertEquals(Animation.PlayMode.LOOP, animation.getPlayMode());
        // With a frame duration of 0.2 s, time 0.2 falls on the second key frame.
        TextureRegion first = animation.getKeyFrame(0), second = animation.getKeyFrame(0.2f);
        assertEquals(2, first.getRegionWidth());
        assertEquals(8, first.getRegionHeight());
        int[] colours = {RED, GREEN, BLUE};
        for (int y = 0; y < 8; y++) {
            assertEquals(colours[y % 3], pixel(first, 0, y));
            assertEquals(colours[y % 3], pixel(first, 1, y));
        }
        // Index 3 is skipped, so pixel (0, 0) keeps the red of frame 1.
        assertEquals(RED, pixel(second, 0, 0));
        assertEquals(BLUE, pixel(second, 1, 0));
        // Row 1 lies outside the second frame, so it still holds frame 1's green.
        assertEquals(GREEN, pixel(second, 1, 1));
    }
}
