package ads.core;

/**
 * RateUsDialog's Open Measurement SDK kind: an ad-session configuration built from an impression
 * type and owner (the SDK's ImpressionType, OwnerType and RenderState are not served). Nothing in
 * the app builds it, so this file is left out of the build (see README); the members stand here as
 * they stood in RateUsDialog.
 */
final class RateUsDialogLibraryKinds {
    // The members below stood in RateUsDialog; they keep its name for their constructors.
    static final class RateUsDialog {
    public Object binding;
    public final Object context;
    public final Object activity;
    public Object dialog;

    public boolean ready;

    /**
     * This constructor stores enum values in binding, dialog and context. Casting them as the
     * dialog methods do would fail.
     */
    public RateUsDialog(ImpressionType type, OwnerType owner) {
        this.binding = type;
        this.dialog = RenderState.BEGIN_TO_RENDER;
        this.context = OwnerType.NATIVE;

        this.activity = owner;
        ready = false;
    }
    
    public static RateUsDialog create(
            ImpressionType type, OwnerType owner
    ) {
        // DEFINED_BY_JAVASCRIPT is rejected here whatever the owner is.
        if (type == ImpressionType.DEFINED_BY_JAVASCRIPT) {
            throw new java.lang.IllegalArgumentException(
                    "ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript"
            );
        }


        return new RateUsDialog(type, owner);
    }

    }
}
