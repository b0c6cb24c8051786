/*
 * Holds one finished stroke's sample list and its view; getPoints returns that stored list itself.
 */
package crypto;

import java.util.ArrayList;

class Stroke {
	private ArrayList<StrokePoint> points;
	final SignatureView signatureView;

	public Stroke(SignatureView signatureView, ArrayList points) {
		this.signatureView = signatureView;
		this.points = points;
	}

	static ArrayList<StrokePoint> getPoints(Stroke stroke) {
		return stroke.points;
	}
}
