/*
 * One sampled touch point: position, pressure, size and a long time, all mutable except the owning
 * view.
 */
package crypto;

class StrokePoint
{
    final SignatureView signatureView;
    float x;
    float y;
    float pressure;
    float size;
    long time;

    StrokePoint(SignatureView signatureView, float x, float y, float pressure, float size, long time)
    {
        this.signatureView = signatureView;
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.size = size;
        this.time = time;
    }
}
