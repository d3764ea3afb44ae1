package app.animation;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

/**
 * Keyframes and the animated values share the DocumentData type.
 */
public class DocumentDataKeyframeAnimation extends BaseKeyframeAnimation<DocumentData, DocumentData> {
  public DocumentDataKeyframeAnimation(List<e0.a_2<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override public u.o_2 createAnimation() {
    return new u.o_2(keyframes);
  }
}
