/*
 * Describes a waveform whose frequency varies along a 0-to-1 position. Points added with addPoint
 * form a piecewise-linear frequency curve; normalize rescales it and builds its running integral.
 * getValue and getSlope use that integral as the phase to produce one of seven shapes chosen by
 * type. Calls must come in order: every addPoint, then normalize, then evaluation, because each
 * addPoint resets the integral table to zeros.
 */
package unnamed;

import java.util.Arrays;

public class WaveCurve {
    /**
     * Parallel arrays kept sorted by position; values[i] is the frequency at positions[i].
     */
    float values[] = new float[0];
    double positions[] = new double[0];
    int type;
    double twoPi = Math.PI * 2;
    /**
     * Cumulative area under the frequency curve at each point, filled only by normalize.
     */
    double[] integral;

    double interpolateValue(double p) {
        // Clamps into the open interval so the search lands between two points. A point before and
        // a point after p must exist, which holds when the curve has points at 0 and 1.
        if (p <= 0) {
            p = 0.00001;
        } else if (p >= 1) {
            p = 0.999999;
        }
        int n = Arrays.binarySearch(positions, p);
        if (n > 0) {
            return values[n]; // exact
        } else if (n == 0) {
            return 0; // exact
        } else {
            // Example: with positions [0, 1], values [2, 4] and p 0.25, the search gives -2, so n
            // is 1, the slope is 2 and the result is 2 + 0.25 × 2 = 2.5.
            n = -n - 1;
        }
        double v = values[n] - values[n - 1];
        double t = (positions[n] - positions[n - 1]);
        v /= t;
        double start = values[n - 1];
        return (start - positions[n - 1] * v) + p * v;
    }

    public void addPoint(double p, float v) {
        int i = values.length + 1;
        // A missing position becomes its insertion point. An equal position is inserted before the
        // existing one, so duplicates are kept.
        int ii = Arrays.binarySearch(positions, p);
        if (ii < 0) {
            ii = -ii - 1;
        }

        positions = Arrays.copyOf(positions, i);
        values = Arrays.copyOf(values, i);
        integral = new double[i];
        // Example: adding 0.5 to positions [0, 1] gives ii 1; the grown array [0, 1, 0] shifts to
        // [0, 1, 1], then index 1 becomes 0.5.
        System.arraycopy(positions, ii, positions, ii + 1, i - ii - 1);
        System.arraycopy(values, ii, values, ii + 1, i - ii - 1);
        positions[ii] = p;
        values[ii] = v;
    }

    double interpolateIntegral(double p) {
        if (p < 0) {
            p = 0;
        } else if (p > 1) {
            p = 1;
        }
        int n = Arrays.binarySearch(positions, p);
        if (n > 0) {
            return integral[n]; // exact
        } else if (n == 0) {
            return 0; // exact
        } else {
            n = -n - 1;
        }
        double v = values[n] - values[n - 1];
        double t = (positions[n] - positions[n - 1]);
        v /= t;

        double start = integral[n - 1];
        double a = values[n - 1];

        double c_v = a - v * positions[n - 1];
        double C = start;

        double q = p - positions[n - 1];
        // Adds the integral of the segment line c_v + v·x from positions[n-1] to p to the stored
        // integral. With positions [0, 1], values [2, 4] and integral [0, 3], p 0.5 gives 0 +
        // 2·0.5 + 2·0.25/2 = 1.25.
        return C + c_v * q + v * (p * p - positions[n - 1] * positions[n - 1]) / 2;
    }

    public double getSlope(double pos) {
        switch (type) {
            default:
                // d(phase)/d(position) is the interpolated frequency, so each slope is that
                // frequency times the shape's rate of change. The square wave is flat between
                // jumps and returns 0.
                return interpolateValue(pos) * twoPi * Math.cos(interpolateIntegral(pos) * twoPi);
            case 1:
                return 0;
            case 2:
                return interpolateValue(pos) * 4 * Math.signum((4 * interpolateIntegral(pos) + 3) % 4 - 2);
            case 3:
                return interpolateValue(pos) * 2;
            case 4:
                return -interpolateValue(pos) * 2;
            case 5:
                return -interpolateValue(pos) * twoPi * Math.sin(interpolateIntegral(pos) * twoPi);
            case 6:
                return interpolateValue(pos) * 4 * ((4 * interpolateIntegral(pos) + 2) % 4 - 2);

        }
    }

    public double getValue(double position) {
        switch (type) {
            default:
                // The phase in cycles is the integral. The default is a sine, 1 a square, 2 a
                // triangle, 3 and 4 rising and falling sawtooths, 5 a cosine and 6 one minus a
                // squared triangle.
                return Math.sin(interpolateIntegral(position) * twoPi);
            case 1:
                return Math.signum(.5 - interpolateIntegral(position) % 1);
            case 2:
                return 1 - Math.abs((4 * interpolateIntegral(position) + 1) % 4 - 2);
            case 3:
                return (2 * interpolateIntegral(position) + 1) % 2 - 1;
            case 4:
                return 1 - ((2 * interpolateIntegral(position) + 1) % 2);
            case 5:
                return Math.cos(interpolateIntegral(position) * twoPi);
            case 6: {
                double x = 1 - Math.abs((4 * interpolateIntegral(position)) % 4 - 2);
                return 1 - x * x;
            }
        }
    }

    public void normalize() {
        double sum_y = 0;

        for (int i = 0; i < values.length; i++) {
            sum_y += values[i];
        }
        double sum = 0;
        for (int i = 1; i < values.length; i++) {
            float h = (values[i - 1] + values[i]) / 2;
            double w = positions[i] - positions[i - 1];
            sum += w * h;
        }
        for (int i = 0; i < values.length; i++) {
            // Scales every value by sum_y / area so the trapezoid area equals the plain sum of the
            // values. Example: values [2, 4] on [0, 1] have area 3 and sum 6, becoming [4, 8] with
            // integral [0, 6].
            values[i] *= sum_y / sum;
        }
        integral[0] = 0;
        for (int i = 1; i < values.length; i++) {
            float h = (values[i - 1] + values[i]) / 2;
            double w = positions[i] - positions[i - 1];
            // Same trapezoid rule as above, now accumulated point by point on the scaled values.
            integral[i] = integral[i - 1] + w * h;
        }

    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "pos =" + Arrays.toString(positions) + " period=" + Arrays.toString(values);
    }
}
