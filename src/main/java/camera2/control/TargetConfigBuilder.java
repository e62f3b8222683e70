/*
 * Builds capture configs in a SurfaceHolder for a target picked by kind. Kind 1 targets
 * WorkerHolder, kind 2 and the SurfaceHolder constructor target ImageCapture with the
 * IMAGE_CAPTURE format, and other kinds start empty. Each target setup rejects a config that
 * already names a different target class, then sets the class. When no name exists, it also sets a
 * name made of the class's canonical name, a dash and a random UUID. Results are read out as an
 * immutable Config, either wrapped in a DelegatingAdapter or given to an ImageCaptureBuilder.
 */
package camera2.control;

import app.camera.EntryValue;
import app.camera.ImageCapture;
import app.camera.WorkerHolder;
import app.config.Config;
import app.config.ConfigBuilder;
import app.config.ConfigHelpers;
import app.config.ConfigProvider;
import app.config.ConfigSource;
import app.config.ImageCaptureBuilder;
import app.config.OptionKeys;
import app.config.SurfaceHolder;
import app.config.TargetFormat;
import app.network.cache.DelegatingAdapter;

import java.util.UUID;

public final class TargetConfigBuilder implements EntryValue, ConfigProvider {
  public final SurfaceHolder config;
  public int kind;

  public TargetConfigBuilder(final int kind) {
    this.kind = kind;
    switch (kind) {
      case 1:
        final SurfaceHolder holder = SurfaceHolder.create();
        this.config = holder;
        // retrieve throws IllegalArgumentException for an absent option, which is read as unset
        // and leaves null.
        Object retrieve = null;
        try {
          retrieve = holder.retrieve(OptionKeys.TARGET_CLASS);
        } catch (IllegalArgumentException exception) {
          // option not set
        }
        final Class targetClass = (Class) retrieve;
        // A null or matching target class passes; a config already set to ImageCapture, for
        // example, throws here.
        if (targetClass != null && !targetClass.equals(WorkerHolder.class)) {
          throw new IllegalArgumentException(new StringBuilder().append("Invalid target class configuration for " + this).append(": " + targetClass).toString());
        }
        this.config.insert(OptionKeys.TARGET_CLASS, WorkerHolder.class);
        Object nameResult = null;
        try {
          nameResult = this.config.retrieve(OptionKeys.TARGET_NAME);
        } catch (IllegalArgumentException ignored) {
          // option not set
        }
        if (nameResult == null) {
          final String defaultName =
              new StringBuilder().append(WorkerHolder.class.getCanonicalName()).append("-").append(UUID.randomUUID()).toString();
          this.config.insert(OptionKeys.TARGET_NAME, defaultName);
        }
        return;
      case 2:
        this.config = SurfaceHolder.create();
        applyImageCaptureDefaults();
        return;
      default:
        this.config = SurfaceHolder.create();
        return;
    }
  }

  public TargetConfigBuilder(final SurfaceHolder config) {
    // Wraps an existing config as kind 2; a target name it already holds is kept, while the format
    // and class are set to the ImageCapture values.
    this.kind = 1 << 1;
    this.config = config;
    applyImageCaptureDefaults();
  }

  // Validates the target class and fills in the image capture defaults on the current config.
  private void applyImageCaptureDefaults() {
    Object retrieve = null;
    try {
      retrieve = config.retrieve(OptionKeys.TARGET_CLASS);
    } catch (IllegalArgumentException exception) {
      // option not set
    }
    final Class targetClass = (Class) retrieve;
    if (targetClass != null && !targetClass.equals(ImageCapture.class)) {
      throw new IllegalArgumentException(new StringBuilder().append("Invalid target class configuration for " + this).append(": " + targetClass).toString());
    }
    config.insert(
        ConfigBuilder.TARGET_FORMAT,
        TargetFormat.IMAGE_CAPTURE
    );
    config.insert(OptionKeys.TARGET_CLASS, ImageCapture.class);
    Object nameResult = null;
    try {
      nameResult = config.retrieve(OptionKeys.TARGET_NAME);
    } catch (IllegalArgumentException ignored) {
      // option not set
    }
    if (nameResult == null) {
      final String defaultName =
          new StringBuilder().append(ImageCapture.class.getCanonicalName()).append("-").append(UUID.randomUUID()).toString();
      config.insert(OptionKeys.TARGET_NAME, defaultName);
    }
  }

  public static TargetConfigBuilder create(final ConfigSource options) {
    // Kind 0 starts with an empty config and registers an ActionTask with options.observe, which
    // receives the builder and the options.
    final TargetConfigBuilder builder = new TargetConfigBuilder(0);
    options.observe(new ActionTask(
        0,
        builder,
        options
    ));
    return builder;
  }

  public DelegatingAdapter toConfigWrapper() {
    final Config immutable = ConfigHelpers.toImmutable(config);
    return new DelegatingAdapter(immutable);
  }

  @Override
  public Config getConfig() {
    // Kind 0 throws NullPointerException through throw null; toConfigWrapper and getBuilder read
    // config directly for any kind.
    switch (kind) {
      case 0: {
        throw null;
      }
      default:
        return config;
    }
  }


  @Override
  public ConfigBuilder getBuilder() {
    return new ImageCaptureBuilder(ConfigHelpers.toImmutable(config));
  }
}
