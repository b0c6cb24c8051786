/*
 * Captures handwritten strokes from touch events, draws them onto an off-screen bitmap shown by
 * onDraw, and records each touch sample with its pressure, size and elapsed time. onTouchEvent
 * drives startStroke, extendStroke and endStroke. These build a Path that is painted into the
 * bitmap when the finger lifts, while the samples are grouped into Stroke objects. exportStrokes
 * packs the recorded samples into two-byte channels wrapped in header and record objects, and
 * toPngBytes compresses the bitmap. The bitmap is created on the first draw and recreated by
 * clear, which also drops all stroke state.
 */
package crypto;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class SignatureView extends View {

	private boolean transparentBackground = false;
	private boolean stylusOnly = false;
	private boolean readOnly = false;

	private Bitmap canvasBitmap;
	private Canvas bitmapCanvas;
	private Path currentPath;
	private Paint paint;
	private float startX = -1;
	private float startY = -1;
	private float lastTouchX = 1000;
	private float lastTouchY = 1000;

	private int width;
	private int height;

	/**
	 * Incremented once per down and per move and twice per up or cancel; exportStrokes sizes its
	 * channels from it.
	 */
	private int pointCount = 0;
	/**
	 * Refreshed from the configuration at every stroke end and later chooses the export flags.
	 */
	private int touchscreenType;

	/**
	 * These latch to true once any down event reports a nonzero value and are only reset with the
	 * view; they choose what fills the pressure channel.
	 */
	private boolean hasPressure = false;
	private boolean hasSize = false;

	private int penColor = Color.BLACK;

	/**
	 * Samples of the stroke in progress; a new list replaces it at each stroke end so every Stroke
	 * keeps its own list.
	 */
	private ArrayList<StrokePoint> currentStroke  = new ArrayList<StrokePoint>();
	private ArrayList<Stroke> strokes = new ArrayList<Stroke>();

	/**
	 * Each StrokePoint stores the milliseconds elapsed since this time, so it is updated after
	 * every sample.
	 */
	private long lastPointTime;
	/**
	 * True until the first down after construction or clear; that first sample gets a time of 0.
	 */
	private boolean firstPoint = true;

	ArrayList<SignatureListener> listeners = new ArrayList<SignatureListener>();

	/**
	 * Last point appended to the path, used both as the curve control point and for the movement
	 * threshold.
	 */
	private float lastX;
	private float lastY;

	/**
	 * Static, so it is shared by every instance; event and export code copy it once into a local
	 * so one call sees a single value.
	 */
	public static boolean highQuality;

	public SignatureView(Context context) {
		super(context);
		currentPath = new Path();
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(false);
		paint.setColor(penColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		// Placeholder width; resetBitmap replaces it from the view size before anything is drawn.
		paint.setStrokeWidth(12);

		setFocusable(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = measureDimension(widthMeasureSpec);
		int height = measureDimension(heightMeasureSpec);

		setMeasuredDimension(width, height);
	}

	/**
	 * EXACTLY and AT_MOST both take the offered size, so wrap_content fills the space the parent
	 * allows; only UNSPECIFIED falls back to 200 px.
	 */
	private int measureDimension(int measureSpec) {
		int result = 0;

		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.UNSPECIFIED) {
			result = 200;
		} else {
			result = specSize;
		}

		return result;
	}

	public void setTransparentBackground(boolean transparent) {
		this.transparentBackground = transparent;
	}

	public void setStylusOnly(boolean stylusOnly) {
		this.stylusOnly = stylusOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	protected void onDraw(Canvas canvas) {
		if (canvasBitmap == null) {
			resetBitmap();
		}

		// The bitmap holds finished strokes, and the live path is drawn over it so the stroke in
		// progress shows before it is committed.
		canvas.drawBitmap(canvasBitmap, 0, 0, null);
		canvas.drawPath(currentPath, paint);
	}

	/**
	 * Must run after measuring because it reads the measured size; recreating the bitmap discards
	 * everything drawn so far.
	 */
	private void resetBitmap() {
		width  = getMeasuredWidth();
		height = getMeasuredHeight();

		// The width is the smaller side divided by 100 and capped at 4: 320x480 gives 3, and
		// 1080x1920 gives 10, which is capped to 4.
		if (width < height) {
			int strokeWidth = width / 100;
			if (strokeWidth > 4) {
				strokeWidth = 4;
			}
			paint.setStrokeWidth(strokeWidth);
			if (highQuality) {
				strokeWidth = height / 100;
				if (strokeWidth > 4) {
					strokeWidth = 4;
				}
				paint.setStrokeWidth(strokeWidth);
			}
		} else {
			int strokeWidth = height / 100;
			if (strokeWidth > 4) {
				strokeWidth = 4;
			}
			paint.setStrokeWidth(strokeWidth);
		}

		canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmapCanvas = new Canvas(canvasBitmap);
		if (!transparentBackground) {
			bitmapCanvas.drawColor(Color.WHITE);
		}

		// Starts the timing so the first sample's delta is measured from bitmap creation.
		lastPointTime = System.currentTimeMillis();
	}

	public static final String externalDirPath = new StringBuilder().append(File.separator).append(decode("")).append(File.separator).toString();
	public static final String internalDirPath =  new StringBuilder().append( File.separator)	.append( decode(""))	.append( File.separator) .toString();
	/**
	 * exportStrokes passes these entries to DateFormat.format and uses index 2 as the metadata
	 * prefix.
	 */
	private static final String[] stringTable = new String[] { decode(""),
			decode(""), decode(""),
			decode(""), decode(""),
			decode(""), decode("") };

	// XOR-decodes an obfuscated string with a repeating 5-character key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 41;
					break;
				case 1:
					key = 47;
					break;
				case 2:
					key = 118;
					break;
				case 3:
					key = 118;
					break;
				default:
					key = 52;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	private void startStroke(float x, float y) {

		// Resetting drops any unfinished path so a new down always starts a fresh subpath.
		if (currentPath != null) {
			currentPath.reset();
			currentPath.moveTo(x, y);
		}

		lastX = x;
		lastY = y;

		pointCount++;
	}

	private void extendStroke(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);
		// A move of 3 px or more on either axis adds a quadratic curve to the midpoint, with the
		// old point as control: from (10,10) to (20,14) the curve ends at (15,12). Smaller moves
		// only add a straight segment.
		if ((dx >= 3) || (dy >= 3)) {
			if (currentPath != null) {
				currentPath.quadTo(lastX, lastY, (x + lastX) / 2.0F, (y + lastY) / 2.0F);
			}
			lastX = x;
			lastY = y;
			if (!highQuality) {
				pointCount += 1;
				return;
			}
		}
		if (currentPath != null) {
			currentPath.lineTo(x, y);
		}
		lastX = x;
		lastY = y;

		pointCount += 1;
	}

	private void endStroke(float x, float y) {

		// A release exactly on the last point, as in a tap without movement, draws a single dot so
		// the tap still leaves a mark.
		if ((lastX == x) && (lastY == y) && (currentPath != null) && (paint != null)) {
			bitmapCanvas.drawPoint(lastX, lastY, paint);
		}
		pointCount += 2;
		if (currentPath != null) {
			currentPath.lineTo(lastX, lastY);
			if ((bitmapCanvas != null) && (paint != null)) {
				// Committing the path to the bitmap and then resetting it stops onDraw from
				// drawing the same stroke twice.
				bitmapCanvas.drawPath(currentPath, paint);
			}
			currentPath.reset();
		}
		touchscreenType = getResources().getConfiguration().touchscreen;
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean hqTemp = highQuality;
		float x = event.getX();
		float y = event.getY();
		// Returning true even while ignoring input keeps this view as the target of the gesture's
		// later events.
		if (readOnly) {
			return true;
		}

		// Only the first pointer's tool type is checked.
		if ((stylusOnly) && (event.getToolType(0) != MotionEvent.TOOL_TYPE_STYLUS)) {
			return true;
		}
		// in high-quality mode each case falls through into the next one
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startStroke(x, y);
				if (event.getPressure() != 0.0F) {
					hasPressure = true;
				}
				if (event.getSize() != 0.0F) {
					hasSize = true;
				}
				// The StartNotifier thread starts only on the first down since construction or the
				// last clear.
				if ((firstPoint) && (listeners.size() > 0)) {
					new Thread(new StartNotifier(this)).start();
				}
				if (firstPoint) {
					currentStroke.add(new StrokePoint(this, x, y, event.getPressure(), event.getSize(), 0L));
					firstPoint = false;
					if (hqTemp) {
						currentStroke.add(new StrokePoint(this, x, y, event.getPressure(), event.getSize(), System.currentTimeMillis() - lastPointTime));
					}
				} else {
					currentStroke.add(new StrokePoint(this, x, y, event.getPressure(), event.getSize(), System.currentTimeMillis() - lastPointTime));
				}
				lastPointTime = System.currentTimeMillis();
				invalidate();
				if (!hqTemp) break;

			case MotionEvent.ACTION_MOVE:
				extendStroke(x, y);
				currentStroke.add(new StrokePoint(this, x, y, event.getPressure(), event.getSize(), System.currentTimeMillis() - lastPointTime));
				lastPointTime = System.currentTimeMillis();
				invalidate();
				if (!hqTemp) break;

			case MotionEvent.ACTION_UP:
				endStroke(x, y);
				currentStroke.add(new StrokePoint(this, x, y, event.getPressure(), event.getSize(), System.currentTimeMillis() - lastPointTime));
				lastPointTime = System.currentTimeMillis();
				strokes.add(new Stroke(this, currentStroke));
				currentStroke = new ArrayList();
				invalidate();
				if (!hqTemp) break;

			case MotionEvent.ACTION_CANCEL:
				endStroke(x, y);
				currentStroke.add(new StrokePoint(this, x, y, event.getPressure(), event.getSize(), System.currentTimeMillis() - lastPointTime));
				lastPointTime = System.currentTimeMillis();
				strokes.add(new Stroke(this, currentStroke));
				currentStroke = new ArrayList();
				invalidate();
				// After recording, clear wipes the bitmap and all strokes, so a cancelled gesture
				// discards the whole signature.
				clear();
				if (listeners.size() > 0) {
					new Thread(new CallbackRunner(this)).start();
				}
				break;
			default:
				break;
		}

		return true;
	}

	public DataFile exportStrokes() {
		boolean hqTemp = highQuality;
		// Each channel holds two bytes per sample. For one stroke made of a down, 3 moves and an
		// up, there are 5 samples and pointCount is 6, so each array gets 10 bytes.
		byte[] x_data = new byte[2 * Math.max(pointCount - 1, 0)];
		byte[] y_data = new byte[2 * Math.max(pointCount - 1, 0)];
		byte[] p_data = new byte[2 * Math.max(pointCount - 1, 0)];
		byte[] t_data = new byte[2 * Math.max(pointCount - 1, 0)];
		int current_strokepoint = 0;
		int current_time = 0;

		strokeLoop:
		for (Stroke s : strokes) {
			for (StrokePoint pt : Stroke.getPoints(s)) {
				// Flips y so the origin is at the bottom: with a height of 480, a touch at y=100
				// is stored as 380.
				float y = (height - pt.y);
				// Summing the deltas gives each sample its milliseconds since the first sample;
				// only the low 16 bits reach the channel.
				current_time = (int) (current_time + pt.time);
				if (hqTemp) {
					break strokeLoop;
				}
				for (int i = 0; i < 2; i++) {
					// Low byte first: x=300 is stored as 0x2C, 0x01.
					x_data[(current_strokepoint + i)] = ((byte) ((int) pt.x >> 8 * i & 0xFF));
					y_data[(current_strokepoint + i)] = ((byte) ((int) y >> 8 * i & 0xFF));

					// Pressure, scaled by 100 so that 0.5 becomes 50, is used when available;
					// otherwise size is used, and failing both the constant 1.
					if (hasPressure) {
						p_data[(current_strokepoint + i)] = ((byte) ((int) (pt.pressure * 100.0F) >> 8 * i & 0xFF));
						if (hqTemp) {
							DebugFlags.enabled = (!DebugFlags.enabled);
						}
					}
					if (!hasPressure || hqTemp) {
						if (hasSize) {
							p_data[(current_strokepoint + i)] = ((byte) ((int) (pt.size * 100.0F) >> 8 * i & 0xFF));
							if (hqTemp) {
								p_data[(current_strokepoint + i)] = 1;
							}
						} else {
							p_data[(current_strokepoint + i)] = 1;
						}
					}
					t_data[(current_strokepoint + i)] = ((byte) (current_time >> 8 * i & 0xFF));
					if (hqTemp) {
						break;
					}
				}
				current_strokepoint += 2;
				if (hqTemp) {
					break strokeLoop;
				}
			}
		}

		PointRecords points = new PointRecords(x_data.length / 2);

		int current_point = 0;
		// Interleaves the four channels into one record per sample in the order x, y, time,
		// pressure.
		while (current_point < x_data.length) {
			PointRecord pr = new PointRecord(4);
			pr.data[0] = x_data[current_point];
			pr.data[1] = x_data[(current_point + 1)];
			pr.data[2] = y_data[current_point];
			pr.data[3] = y_data[(current_point + 1)];
			pr.data[4] = t_data[current_point];
			pr.data[5] = t_data[(current_point + 1)];
			pr.data[6] = p_data[current_point];
			pr.data[7] = p_data[(current_point + 1)];
			points.records[(current_point / 2)] = pr;
			current_point += 2;
			if (hqTemp) {
				break;
			}
		}

		String metadata = stringTable[2] + Build.MANUFACTURER + "" + Build.MODEL;
		// Uses the platform default charset, and its length becomes part of the size fields.
		byte[] data = metadata.getBytes();
		int userdata_length = data.length;
		MetadataBlock metadataBlock = new MetadataBlock(userdata_length);
		metadataBlock.points = points;
		metadataBlock.data = data;

		// The four channels take x_data.length*4 bytes, plus 2, plus the metadata. With 5 samples
		// and 20 metadata bytes this is 62, which makes length 90 and the container size 105.
		int total_length = x_data.length * 4 + 2 + userdata_length;

		ChannelInfo channel1 = new ChannelInfo();
		channel1.value = 0;
		ChannelInfo channel2 = new ChannelInfo();
		channel2.value = 0;
		ChannelInfo channel3 = new ChannelInfo();
		channel3.value = 0;
		ChannelInfo channel4 = new ChannelInfo();
		channel4.value = 0;

		ChannelTable channelTable = new ChannelTable();
		channelTable.channels = new ChannelInfo[] { channel1, channel2, channel3, channel4 };
		channelTable.header = ByteUtils.toBytes(49472, 2);

		Version version = new Version((byte) 0);

		FileHeader fh = new FileHeader();
		int length = 18 + 1 + (2 + 1 * 4) + 3 + total_length;

		fh.size = ByteUtils.intToBytes(length);

		byte[] temp = null;

		// Each date field is formatted, parsed to an int and written into timestamp slots from the
		// highest index down; the year takes slots 7 and 8.
		int year = Integer.parseInt(DateFormat.format(stringTable[5], new Date()).toString());
		temp = ByteUtils.toBytes(year, 2);
		fh.timestamp[8] = temp[1];
		fh.timestamp[7] = temp[0];

		int month = Integer.parseInt(DateFormat.format(stringTable[4], new Date()).toString());
		temp = ByteUtils.toBytes(month, 1);
		fh.timestamp[6] = temp[0];

		int day = Integer.parseInt(DateFormat.format(stringTable[0], new Date()).toString());
		temp = ByteUtils.toBytes(day, 1);
		fh.timestamp[5] = temp[0];

		int hour = Integer.parseInt(DateFormat.format(stringTable[3], new Date()).toString());
		temp = ByteUtils.toBytes(hour, 1);
		fh.timestamp[4] = temp[0];

		int minute = Integer.parseInt(DateFormat.format(stringTable[6], new Date()).toString());
		temp = ByteUtils.toBytes(minute, 1);
		fh.timestamp[3] = temp[0];

		int second = Integer.parseInt(DateFormat.format(stringTable[1], new Date()).toString());
		temp = ByteUtils.toBytes(second, 1);
		fh.timestamp[2] = temp[0];

		fh.timestamp[1] = 0;
		fh.timestamp[0] = 0;

		// The flags come from the touchscreen type seen at the last stroke end: finger gives 2,
		// stylus gives 1, and any other type, including none yet, gives 0.
		if (touchscreenType == Configuration.TOUCHSCREEN_FINGER) {
			fh.flags = 2;
			if (hqTemp) {
				fh.flags = 0;
			}
		} else if (touchscreenType == Configuration.TOUCHSCREEN_STYLUS) {
			fh.flags = 1;
			if (hqTemp) {
				fh.flags = 0;
			}
		}
		else {
			fh.flags = 0;
		}

		fh.reserved1[0] = 0;
		fh.reserved2[0] = 0;
		fh.version = version;
		fh.channels = channelTable;
		fh.pointCount = ByteUtils.toBytes(x_data.length / 2, 3);

		Record record = new Record();
		record.header = fh;
		record.metadata = metadataBlock;

		EntryTable entryTable = new EntryTable(1);
		entryTable.entries[0] = record;

		ContainerHeader header = new ContainerHeader();
		header.magic = ByteUtils.intToBytes(1396984064);
		header.version = ByteUtils.intToBytes(540160000);

		header.size = ByteUtils.intToBytes(15 + length * 1);
		header.count = ByteUtils.toBytes(1, 2);
		header.flags = 0;

		return new DataFile(header, entryTable);
	}

	public byte[] toPngBytes() {

		ByteArrayOutputStream ba = new ByteArrayOutputStream();

		// PNG is lossless, so the quality argument is ignored; only committed strokes are in the
		// bitmap.
		canvasBitmap.compress(Bitmap.CompressFormat.PNG, 0, ba);

		return ba.toByteArray();
	}

	public void clear() {
		// Rebuilds the bitmap at the current measured size and reapplies the stroke width.
		resetBitmap();
		currentStroke.clear();
		strokes.clear();
		pointCount = 0;
		// Restoring firstPoint lets the next down notify the start listeners again and record a
		// zero time.
		firstPoint = true;

		if (listeners.size() > 0) {
			new Thread(new CallbackRunner2(this)).start();
		}

		invalidate();
	}

	public void addListener(SignatureListener listener) {
		listeners.add(listener);
	}

}
