/*
 * Holds typed references to the views of the barcode capture layout so callers can use them
 * without repeated lookups. Either inflate overload builds the tree from
 * R.layout.activity_barcode_capture and passes its root to bind. bind finds each required child by
 * id and hands them all to the private constructor. bind can also be called on a tree that was
 * inflated elsewhere. A missing child makes bind throw before any binding exists, so every public
 * field of a returned binding is non-null.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import khee.app.barcode.camera.CameraSourcePreview;
import khee.app.barcode.camera.GraphicOverlay;
import khee.app.vidya.R;

public final class ActivityBarcodeCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final AppCompatImageView imgCameraSwitch;

  @NonNull
  public final SwitchCompat imgFlash;

  @NonNull
  public final CameraSourcePreview preview;

  /**
   * bind does not look this field up by id; it fills it with the root view itself, so topLayout
   * and getRoot() are the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvScanningText;

  private ActivityBarcodeCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull AppCompatImageView imgCameraSwitch,
      @NonNull SwitchCompat imgFlash, @NonNull CameraSourcePreview preview,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvScanningText) {
    this.rootView = rootView;
    this.graphicOverlay = graphicOverlay;
    this.imgCameraSwitch = imgCameraSwitch;
    this.imgFlash = imgFlash;
    this.preview = preview;
    this.topLayout = topLayout;
    this.tvScanningText = tvScanningText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only supplies layout parameters;
   * the root is then added by addView only when requested. parent must be non-null whenever
   * attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityBarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_barcode_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeCaptureBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and the first null breaks out of the block, skipping the
    // constructor. For example, if graphicOverlay is found but imgCameraSwitch is not, id still
    // holds R.id.imgCameraSwitch, the exception names that view, and the later ids are never
    // searched.
    missingId: {
      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = rootView.findViewById(id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.imgCameraSwitch;
      AppCompatImageView imgCameraSwitch = rootView.findViewById(id);
      if (imgCameraSwitch == null) {
        break missingId;
      }

      id = R.id.imgFlash;
      SwitchCompat imgFlash = rootView.findViewById(id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout this cast throws ClassCastException rather than the
      // missing-view exception.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      id = R.id.tvScanningText;
      TextView tvScanningText = rootView.findViewById(id);
      if (tvScanningText == null) {
        break missingId;
      }

      return new ActivityBarcodeCaptureBinding((RelativeLayout) rootView, graphicOverlay,
          imgCameraSwitch, imgFlash, preview, topLayout, tvScanningText);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
