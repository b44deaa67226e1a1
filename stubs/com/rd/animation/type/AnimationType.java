// Stand-in for PageIndicatorView's com.rd.animation.type.AnimationType (PageIndicatorView, not served by Maven
// Central): how the selected dot moves. The plain indicator here redraws without animation.
package com.rd.animation.type;

public enum AnimationType {
    WORM
}
