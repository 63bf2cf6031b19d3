// Stand-in for the compiled bitcode of the app's "memory" RenderScript script (memoryBitCode holds none, and no
// RenderScript runtime runs here): its root kernel and its filter function, run in Java over the allocations bound to
// ScriptC_memory's exported variables. filter(gridWidth, gridHeight) runs root from gIn into gOut (each pixel's
// luminance, as grey) and scores the picture over a grid of cells into the one-int allocations: brightness, the mean
// luminance in per cent; sharpness, the steepest step between neighbouring pixels of a cell in per cent of full scale,
// averaged over the tenth of the cells with the strongest edges; noise, the median over the cells of the mean
// deviation of a pixel from its four neighbours, in per cent of the cell's mean luminance.
package androidx.renderscript;

import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

final class MemoryScript {
    // The script's exports, in ScriptC_memory's order.
    private static final int VAR_G_IN = 0;
    private static final int VAR_G_OUT = 1;
    private static final int VAR_SHARPNESS = 3;
    private static final int VAR_BRIGHTNESS = 4;
    private static final int VAR_NOISE = 5;
    private static final int KERNEL_ROOT = 0;
    private static final int FUNC_FILTER = 1;

    void forEach(int slot, Allocation ain, Allocation aout) {
        if (slot != KERNEL_ROOT) {
            throw new RSRuntimeException("The memory script has no kernel in slot " + slot);
        }
        root(ain, aout);
    }

    void invoke(int slot, byte[] args, SparseArray<BaseObj> vars) {
        if (slot != FUNC_FILTER) {
            throw new RSRuntimeException("The memory script's function in slot " + slot + " is not run on this host");
        }
        ByteBuffer packed = ByteBuffer.wrap(args).order(ByteOrder.LITTLE_ENDIAN);
        filter(packed.getInt(0), packed.getInt(4), vars);
    }

    /** Each RGBA pixel becomes its luminance (Rec. 601) as grey, alpha kept. */
    private static void root(Allocation ain, Allocation aout) {
        for (int i = 0; i < ain.data.length; i += 4) {
            int y = (299 * (ain.data[i] & 0xff) + 587 * (ain.data[i + 1] & 0xff) + 114 * (ain.data[i + 2] & 0xff)
                    + 500) / 1000;
            aout.data[i] = aout.data[i + 1] = aout.data[i + 2] = (byte) y;
            aout.data[i + 3] = ain.data[i + 3];
        }
    }

    private static void filter(int gridWidth, int gridHeight, SparseArray<BaseObj> vars) {
        Allocation out = (Allocation) vars.get(VAR_G_OUT);
        root((Allocation) vars.get(VAR_G_IN), out);
        int width = out.getType().getX();
        int height = Math.max(1, out.getType().getY());
        int[] grey = new int[width * height];
        long sum = 0;
        for (int i = 0; i < grey.length; i++) {
            grey[i] = out.data[4 * i] & 0xff;
            sum += grey[i];
        }
        int[] steepest = new int[gridWidth * gridHeight];
        double[] deviation = new double[steepest.length];
        int cells = 0;
        for (int cy = 0; cy < gridHeight; cy++) {
            for (int cx = 0; cx < gridWidth; cx++) {
                int x0 = cx * width / gridWidth, x1 = (cx + 1) * width / gridWidth;
                int y0 = cy * height / gridHeight, y1 = (cy + 1) * height / gridHeight;
                if (x1 - x0 < 3 || y1 - y0 < 3) {
                    continue;
                }
                int steep = 0;
                long cellSum = 0, cellDeviation = 0;
                for (int y = y0; y < y1; y++) {
                    for (int x = x0; x < x1; x++) {
                        int at = y * width + x, p = grey[at];
                        cellSum += p;
                        if (x + 1 < x1) {
                            steep = Math.max(steep, Math.abs(grey[at + 1] - p));
                        }
                        if (y + 1 < y1) {
                            steep = Math.max(steep, Math.abs(grey[at + width] - p));
                        }
                        if (x > x0 && x < x1 - 1 && y > y0 && y < y1 - 1) {
                            cellDeviation += Math.abs(4 * p - grey[at - 1] - grey[at + 1] - grey[at - width] - grey[at + width]);
                        }
                    }
                }
                double cellMean = Math.max(1.0, (double) cellSum / ((x1 - x0) * (y1 - y0)));
                steepest[cells] = steep;
                deviation[cells] = cellDeviation / (4.0 * (x1 - x0 - 2) * (y1 - y0 - 2)) * 100 / cellMean;
                cells++;
            }
        }
        int sharpness = 0, noise = 0;
        if (cells > 0) {
            Arrays.sort(steepest, 0, cells);
            Arrays.sort(deviation, 0, cells);
            int strongest = Math.max(1, cells / 10);
            long steps = 0;
            for (int i = cells - strongest; i < cells; i++) {
                steps += steepest[i];
            }
            sharpness = (int) Math.round(steps * 100.0 / (255.0 * strongest));
            noise = (int) Math.round(deviation[cells / 2]);
        }
        setInt(vars.get(VAR_SHARPNESS), sharpness);
        setInt(vars.get(VAR_BRIGHTNESS), (int) Math.round(sum * 100.0 / (255.0 * grey.length)));
        setInt(vars.get(VAR_NOISE), noise);
    }

    private static void setInt(BaseObj allocation, int value) {
        ByteBuffer.wrap(((Allocation) allocation).data).order(ByteOrder.LITTLE_ENDIAN).putInt(0, value);
    }
}
