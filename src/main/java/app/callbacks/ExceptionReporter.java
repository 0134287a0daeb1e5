/*
 * Wraps a single value used in one of two roles: as an Exception handed with each accepted ok0 to
 * zc0.a, or as a TransferCurve that evaluate inverts.
 */
package app.callbacks;

import color.ScalarFunction;
import color.TransferCurve;

import yads.iz;
import yads.ok0;
import yads.zc0;

public final class ExceptionReporter implements iz, ScalarFunction {
    public final Object value;

    public ExceptionReporter(Object obj) {
        this.value = obj;
    }

    @Override
    public final void accept(Object obj) {
        zc0.a((Exception) this.value, (ok0) obj);
    }

    // Inverse of the piecewise transfer curve: power segment above the threshold, linear below it.
    @Override
    public final double evaluate(double x) {
        TransferCurve curve = (TransferCurve) this.value;
        double scale = curve.scale;
        // The split point is the curve's threshold passed through the linear segment. E.g.
        // threshold 0.1 and linearScale 2 split at 0.2, so x = 0.2 takes the power branch and x =
        // 0.1 returns (0.1 - linearOffset) / 2.
        double threshold = curve.threshold * curve.linearScale;
        return x >= threshold ? (Math.pow(x - curve.curveOffset, 1.0d / curve.gamma) - curve.offset) / scale : (x - curve.linearOffset) / curve.linearScale;
    }
}
