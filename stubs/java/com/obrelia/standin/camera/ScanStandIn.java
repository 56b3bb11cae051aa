package com.obrelia.standin.camera;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device camera and for Google Play services' on-device barcode recogniser,
 * which a host without them (Robolectric on this machine) lacks. While a scanner screen's camera
 * source runs on such a host it is attached here instead of a camera; {@link #show(String)} holds
 * a code in front of it, and the recogniser reports that code to the screen's detector as one
 * barcode, as it does for a camera frame showing it.
 */
public final class ScanStandIn {

    private static final List<Detector<?>> LOOKING = new CopyOnWriteArrayList<>();

    private ScanStandIn() {
    }

    /** A camera source started on a host without a camera: its detector looks through here. */
    public static void attach(Detector<?> detector) {
        LOOKING.add(detector);
    }

    /** The camera source stopped. */
    public static void detach(Detector<?> detector) {
        LOOKING.remove(detector);
    }

    /**
     * Shows the code to every running scanner; false when no scanner is looking.
     */
    public static boolean show(String code) {
        boolean seen = false;
        for (Detector<?> detector : LOOKING) {
            Barcode barcode = new Barcode();
            barcode.rawValue = code;
            barcode.displayValue = code;
            barcode.valueFormat = Barcode.TEXT;
            SparseArray<Barcode> items = new SparseArray<>();
            items.append(0, barcode);
            seen |= report(detector, new Detector.Detections<>(items, new Frame.Metadata(), true));
        }
        return seen;
    }

    /** Hands the detections to the processor the screen set on its detector. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean report(Detector<?> detector, Detector.Detections<Barcode> detections) {
        try {
            for (Field field : Detector.class.getDeclaredFields()) {
                if (Detector.Processor.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    Detector.Processor processor = (Detector.Processor) field.get(detector);
                    if (processor != null) {
                        processor.receiveDetections(detections);
                        return true;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return false;
    }
}
