package crypto;

import java.util.ArrayList;

class Stroke {
	private ArrayList<StrokePoint> points;
	final SignatureView signatureView;

	public Stroke(SignatureView signatureView, ArrayList strokepoints) {
		this.signatureView = signatureView;
		this.points = strokepoints;
	}

	static ArrayList<StrokePoint> getPoints(Stroke stroke) {
		return stroke.points;
	}
}
