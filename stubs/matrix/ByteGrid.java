// Stands for ZXing's QR ByteMatrix under shrunk names: its width, height and cells indexed [row][column].
package matrix;

import com.google.zxing.qrcode.encoder.ByteMatrix;

public final class ByteGrid {
    public final int width;
    public final int height;
    public final byte[][] cells;

    public ByteGrid(ByteMatrix matrix) {
        this.width = matrix.getWidth();
        this.height = matrix.getHeight();
        this.cells = matrix.getArray();
    }
}
