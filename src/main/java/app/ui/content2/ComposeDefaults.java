package app.ui.content2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeDefaults {
  public static final ComposableLambdaImpl defaultSpec;

  static {
     // EmptyStateContent must be initialised before this class, because its LOADING instance is read
     // here.
     EmptyStateContent body = EmptyStateContent.LOADING;
     defaultSpec = (new ComposableLambdaImpl(1862526061, false, body));;
  }
}
