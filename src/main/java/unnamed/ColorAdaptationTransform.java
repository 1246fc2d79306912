/*
 * Converts packed colors from a source color space to a destination one, adapting between white
 * points when they differ. The constructor folds the whole linear path into one 3x3 matrix.
 * transform then decodes each channel with the source curve, multiplies by that matrix and
 * re-encodes with the destination curve, passing alpha through.
 */
package unnamed;

public final class ColorAdaptationTransform extends ColorTransform {
    public final ColorSpaceSpec source;
    public final ColorSpaceSpec destination;
    public final float[] adaptationMatrix;

    public ColorAdaptationTransform(ColorSpaceSpec source, ColorSpaceSpec destination) {
        super(destination, source, destination, null);
        this.source = source;
        this.destination = destination;
        float[] adaptation = ColorAdaptationSpecs.defaultAdaptation.matrix;
        l03 sourceWhite = source.whitePoint;
        float[] sourceTransform = source.transform;
        l03 destinationWhite = destination.whitePoint;
        float[] destinationInverse = destination.inverseTransform;
        // When compare reports matching white points no adaptation is needed, so the matrix is the
        // destination inverse times the source transform.
        if (BoosterWidgets.compare(sourceWhite, destinationWhite)) {
            this.adaptationMatrix = BoosterWidgets.multiply(destinationInverse, sourceTransform);
            return;
        }
        float[] sourceXyz = sourceWhite.a();
        float[] destinationXyz = destinationWhite.a();
        l03 d50 = ComposableLambdaFactory.D50;
        // For different white points both sides meet at a common reference white. A source whose
        // white is not the D50 constant is first adapted to the inline reference triple, and a
        // destination that is not D50 gets the same adaptation, inverted, on the way out. The
        // final matrix is xyzToDestination times sourceToXyz.
        float[] sourceToXyz = !BoosterWidgets.compare(sourceWhite, d50) ? BoosterWidgets.multiply(BoosterWidgets.chromaticAdaptation(adaptation, sourceXyz, new float[]{0.964212f, 1.0f, 0.825188f}), sourceTransform) : sourceTransform;
        float[] xyzToDestination = !BoosterWidgets.compare(destinationWhite, d50) ? BoosterWidgets.inverse(BoosterWidgets.multiply(BoosterWidgets.chromaticAdaptation(adaptation, destinationXyz, new float[]{0.964212f, 1.0f, 0.825188f}), destination.transform)) : destinationInverse;
        this.adaptationMatrix = BoosterWidgets.multiply(xyzToDestination, sourceToXyz);
    }

    @Override
    public final long transform(long color) {
        float red = ColorTokens.red(color);
        float green = ColorTokens.green(color);
        float blue = ColorTokens.blue(color);
        float alpha = ColorTokens.alpha(color);
        TransferCurve transferCurve = this.source.eotf;
        float linearRed = (float) transferCurve.apply(red);
        float linearGreen = (float) transferCurve.apply(green);
        float linearBlue = (float) transferCurve.apply(blue);
        float[] matrix = this.adaptationMatrix;
        // The matrix is read column-major: entries 0, 1 and 2 form the first column, so x = m0*r +
        // m3*g + m6*b.
        float x = (matrix[6] * linearBlue) + ((matrix[3] * linearGreen) + (matrix[0] * linearRed));
        float y = (matrix[7] * linearBlue) + ((matrix[4] * linearGreen) + (matrix[1] * linearRed));
        float z = (matrix[8] * linearBlue) + ((matrix[5] * linearGreen) + (matrix[2] * linearRed));
        ColorSpaceSpec colorSpaceSpec = this.destination;
        // Each output channel is encoded with the destination's curve, and alpha is copied from
        // the input color untouched.
        float outRed = (float) colorSpaceSpec.curve.apply(x);
        TransferCurve curve = colorSpaceSpec.curve;
        return ColorLongs.pack(outRed, (float) curve.apply(y), (float) curve.apply(z), alpha, colorSpaceSpec);
    }
}
