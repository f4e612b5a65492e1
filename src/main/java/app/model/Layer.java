/*
 * Value model for a layered piece of work: a Layer carries title, text, opacity, an Asset and a
 * Frame. The Frame nests meta, layout, timing, a label and Tracks, and each Track nests style,
 * range and clip groups down to positioned layout items. Types are AutoValue-annotated abstract
 * getters, and lists are exposed as ReadOnlyList. The one behavior, withOptions, copies a concrete
 * LayerImpl through LayerImplBuilder and FrameImplBuilder, changing only frame fields.
 */
package app.model;

import com.google.auto.value.AutoValue;

import java.nio.charset.Charset;

/**
 * A layer of work.
 */
@AutoValue
public abstract class Layer {

  /**
   * Shared UTF-8 charset, looked up once when the class loads.
   */
  public static final Charset UTF8 = Charset.forName("UTF-8");

  // Copies this layer with the frame's duration, enabled flag and, when given, text replaced.
  public final LayerImpl withOptions(long animationDuration, boolean animationEnabled, String mediaTitle) {
    // Requires the concrete LayerImpl, so any other subclass throws ClassCastException here.
    LayerImpl layer = (LayerImpl) this;
    LayerImplBuilder builder = new LayerImplBuilder(layer);
    Frame frame = layer.frame;
    // With no frame, the copy is built from the layer alone and the three arguments are ignored.
    if (frame != null) {
      FrameImplBuilder frameBuilder = frame.toBuilder();

      frameBuilder.duration = animationDuration;
      frameBuilder.enabled = animationEnabled;
      // A null title keeps the frame builder's existing text, so withOptions(500, true, null)
      // changes only the duration and enabled flag.
      if (mediaTitle != null) {
        TextValue text = new TextValue(mediaTitle);

        frameBuilder.text = text;

        frameBuilder.build();
      }

      // The frame is replaced only after duration, enabled flag and text have all been written to
      // the frame builder.
      builder.frame = frameBuilder.build();
    }
    return builder.build();

  }
  /**
   * Detail about a layer.
   */
  @AutoValue
  public abstract static class Frame {
    public abstract FrameMeta getMeta();

    public abstract FrameLayout2 getLayout();

    public abstract FrameTiming getTimingStyle();

    public abstract ReadOnlyList<Track> getTracks();

    public abstract int getIndex();

    public abstract String getName();

    public abstract long getStart();

    public abstract Long getDuration();


    public abstract boolean isVisible();

    public abstract FrameLabel getLabel();

    public abstract FrameImplBuilder toBuilder();

    public abstract String getNote();
    
    @AutoValue.Builder
    public abstract static class FrameBuilder {

    }

    @AutoValue
    public abstract static class FrameLayout2 {
      public abstract String getKey();

      public abstract int getZOrder();

      public abstract String getBackground();

      public abstract boolean isLocked();

      @AutoValue.Builder
      public abstract static class FrameLayout2Builder {

      }
    }
    @AutoValue
    public abstract static class FrameTiming {
      public abstract int getStartIndex();

      public abstract int getEndIndex();

      public abstract long getOffset();

      public abstract String getKind();

      public abstract String getSpeed();

      public abstract String getReversed();

      public abstract long getDelay();

      public abstract int getRepeat();

      public abstract boolean isLooping();

      @AutoValue.Builder
      public abstract static class FrameTimingBuilder {

      }
    }

    @AutoValue
    public abstract static class Track {
      public abstract TrackStyle getKind();

      public abstract TrackRange getRange();

      public abstract TrackClip getSegments();

      public abstract long getStart();

      public abstract String getLabel();

      @AutoValue.Builder
      public abstract static class TrackBuilder {

      }

      @AutoValue
      public abstract static class TrackRange {
        public abstract String getFrom();
      }

      @AutoValue
      public abstract static class TrackClip {
        public abstract FillSpec getFill();

        public abstract ReadOnlyList<Caption> getItems();

        public abstract TrackClipGroup getGroup();

        public abstract int getPosition();

        public abstract Boolean isPinned();

        @AutoValue.Builder
        public abstract static class TrackClipBuilder {

        }

        @AutoValue
        public abstract static class TrackClipGroup {
          public abstract TrackClipGroupStyle getStyle();

          public abstract ReadOnlyList<TrackClipGroupItem> getMembers();

          public abstract ReadOnlyList<TrackClipGroupLayout> getLayout();

          public abstract TrackClipGroupRange getRange();

          @AutoValue.Builder
          public abstract static class TrackClipGroupBuilder {

          }

          @AutoValue
          public abstract static class TrackClipGroupStyle {
            public abstract String getTitle();

            public abstract String getNote();

            public abstract TrackClipGroupStyle getParent();

            public abstract int getDepth();

            /**
             * Children are layout items of the sibling TrackClipGroupLayout type, not styles.
             */
            public abstract ReadOnlyList<TrackClipGroupLayout.TrackClipGroupLayoutItem> getChildren();
          }

          @AutoValue
          public abstract static class TrackClipGroupItem {
            public abstract String getItemLabel();

            public abstract String getItemNote();

            public abstract long getItemStart();

            public abstract long getItemEnd();

            @AutoValue.Builder
            public abstract static class TrackClipGroupItemBuilder {

            }
          }

          @AutoValue
          public abstract static class TrackClipGroupRange {
            public abstract String getFromLabel();

            public abstract String getToLabel();

            public abstract long getFromIndex();
          }

          @AutoValue
          public abstract static class TrackClipGroupLayout {
            public abstract ReadOnlyList<TrackClipGroupLayoutItem> getEntries();

            public abstract int getColumns();

            public abstract String getAlignment();

            @AutoValue
            public abstract static class TrackClipGroupLayoutItem {
              public abstract String getSlot();

              public abstract String getHint();

              public abstract long getX();

              public abstract long getY();

              public abstract int getSpan();

              @AutoValue.Builder
              public abstract static class TrackClipGroupLayoutItemBuilder {

              }
            }
          }
        }
      }

      @AutoValue
      public abstract static class TrackStyle {
        public abstract Double getColor();

        public abstract int getWeight();

        public abstract long getDelay();

        public abstract int getLevel();

        public abstract long getTimeout();

        public abstract boolean isEnabled();

        @AutoValue.Builder
        public abstract static class TrackStyleBuilder {

        }
      }
    }

    @AutoValue
    public abstract static class FrameMeta {
      public abstract String getId();

      public abstract String getTitle();

      public abstract String getDescription();

      public abstract String getAuthor();

      public abstract String getCreatedAt();

      public abstract String getVersion();

      public abstract FrameMetaDetail getDetail();

      @AutoValue
      public abstract static class FrameMetaDetail {
        public abstract void getSummary();
      }
    }
    
    @AutoValue
    public abstract static class FrameLabel {

        public abstract String getText();
    }
  }


  /**
   * Text content.
   */
  @AutoValue
  public abstract static class Caption {


    public abstract String getHeading();

    public abstract String getFooter();


  }

  /**
   * Media asset.
   */
  @AutoValue
  public abstract static class Asset {
    public abstract String getAssetName();

    public abstract ReadOnlyList<AssetData> getFrames();

    /**
     * Image data.
     */
    @AutoValue
    public abstract static class AssetData {
      public abstract String getMimeType();

      public abstract byte[] getBytes();
    }
  }

  public abstract String getTitle();

  public abstract String getSubtitle();

  public abstract String getSource();

  public abstract String getPath();

  /**
   * The layer's Asset is read through getStyle.
   */
  public abstract Asset getStyle();

  public abstract int getOpacity();

  public abstract String getText();

  /**
   * withOptions reads the LayerImpl frame field directly rather than calling this getter.
   */
  public abstract Frame getFrame();

  /**
   * Builder for {@link Layer} objects.
   */
  @AutoValue.Builder
  public abstract static class LayerBuilder {

  }
}
