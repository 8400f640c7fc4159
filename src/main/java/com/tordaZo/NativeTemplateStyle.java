package com.tordaZo;

/**
 * The style a TemplateView renders with; the builder's defaults leave the layout's own look.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
