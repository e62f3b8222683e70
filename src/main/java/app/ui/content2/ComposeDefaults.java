package app.ui.content2;

import R0.c_2;

public abstract class ComposeDefaults {
  public static final c_2 defaultSpec;

  static {
     // EmptyStateContent must be initialised before this class, because its body instance is read
     // here.
     EmptyStateContent body = EmptyStateContent.bodyInstance;
     defaultSpec = (new c_2(1862526061, body, false));;
  }
}
