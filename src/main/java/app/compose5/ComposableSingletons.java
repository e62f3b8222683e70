/*
 * Holds six shared composable blocks built once when the class initialises. Each pairs a fixed
 * integer key with one of the shared ContentLambda or PreviewLambda instances and a false flag, so
 * callers reuse the same objects.
 */
package app.compose5;

import app.compose.runtime.internal.ComposableBlock;

public abstract class ComposableSingletons {
   public static final ComposableBlock contentOne;
   public static final ComposableBlock contentTwo;
   public static final ComposableBlock contentThree;
   public static final ComposableBlock contentFour;
   public static final ComposableBlock contentFive;
   public static final ComposableBlock contentSix;

   static {
      // content and preview are reused locals. contentThree gets ContentLambda.third while
      // contentFive gets ContentLambda.second, so the field order does not follow the lambda
      // order.
      ContentLambda content = ContentLambda.first;
      contentOne = new ComposableBlock(-424350927, content, false);
      PreviewLambda preview = PreviewLambda.USER;
      contentTwo = new ComposableBlock(-1574422794, preview, false);
      content = ContentLambda.third;
      contentThree = new ComposableBlock(1983087706, content, false);
      preview = PreviewLambda.REQUEST_DEFAULT;
      contentFour = new ComposableBlock(743793775, preview, false);
      content = ContentLambda.second;
      contentFive = new ComposableBlock(-814433479, content, false);
      preview = PreviewLambda.REQUEST;
      contentSix = new ComposableBlock(-2053727410, preview, false);
   }
}
