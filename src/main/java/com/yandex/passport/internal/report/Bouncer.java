/*
 * Declares the bouncer branch of report nodes: a root "bouncer" with five groups (activity,
 * renderer, roundabout, fallback and model), each holding leaf nodes for single events. Each class
 * keeps one shared INSTANCE, built by passing the enclosing group's INSTANCE and a name segment to
 * ReportNode. The tree's shape therefore comes from which INSTANCE a constructor names, not from
 * the Java nesting alone. Reading a leaf's INSTANCE first initializes its group and then the root,
 * so no node sees a null parent as long as no parent's initializer reads a child.
 */
package com.yandex.passport.internal.report;

public final class Bouncer extends ReportNode {
    /**
     * Root of the branch. Its null parent makes it a top-level node, like the other root classes
     * in this package.
     */
    public static final Bouncer INSTANCE = new Bouncer();

    public Bouncer() {
        super(null, "bouncer");
    }

    /**
     * The activity lifecycle group, with leaves on_create, on_destroy, recreate and bind.
     */
    public final static class BouncerActivity extends ReportNode {
        public static final BouncerActivity INSTANCE = new BouncerActivity();

        public BouncerActivity() {
            super(Bouncer.INSTANCE, "activity");
        }

        public final static class BouncerActivityOnCreate extends ReportNode {
            public static final BouncerActivityOnCreate INSTANCE = new BouncerActivityOnCreate();

            public BouncerActivityOnCreate() {
                super(BouncerActivity.INSTANCE, "on_create");
            }
        }

        public final static class BouncerActivityOnDestroy extends ReportNode {
            public static final BouncerActivityOnDestroy INSTANCE = new BouncerActivityOnDestroy();

            public BouncerActivityOnDestroy() {
                super(BouncerActivity.INSTANCE, "on_destroy");
            }
        }

        public final static class BouncerActivityRecreate extends ReportNode {
            public static final BouncerActivityRecreate INSTANCE = new BouncerActivityRecreate();

            public BouncerActivityRecreate() {
                super(BouncerActivity.INSTANCE, "recreate");
            }
        }

        /**
         * The segment "bind" also appears under roundabout. The two are different nodes because
         * their parents differ, so a leaf is identified by its whole chain of parents, not by its
         * segment alone.
         */
        public final static class BouncerActivityBind extends ReportNode {
            public static final BouncerActivityBind INSTANCE = new BouncerActivityBind();

            public BouncerActivityBind() {
                super(BouncerActivity.INSTANCE, "bind");
            }
        }
    }

    /**
     * The renderer group has a single leaf, render.
     */
    public final static class BouncerRenderer extends ReportNode {
        public static final BouncerRenderer INSTANCE = new BouncerRenderer();

        public BouncerRenderer() {
            super(Bouncer.INSTANCE, "renderer");
        }

        public final static class BouncerRendererRender extends ReportNode {
            public static final BouncerRendererRender INSTANCE = new BouncerRendererRender();

            public BouncerRendererRender() {
                super(BouncerRenderer.INSTANCE, "render");
            }
        }
    }

    /**
     * The roundabout group, with leaves show, hide and a second "bind" that is distinct from the
     * activity one.
     */
    public final static class BouncerRoundabout extends ReportNode {
        public static final BouncerRoundabout INSTANCE = new BouncerRoundabout();

        public BouncerRoundabout() {
            super(Bouncer.INSTANCE, "roundabout");
        }

        public final static class BouncerRoundaboutShow extends ReportNode {
            public static final BouncerRoundaboutShow INSTANCE = new BouncerRoundaboutShow();

            public BouncerRoundaboutShow() {
                super(BouncerRoundabout.INSTANCE, "show");
            }
        }

        public final static class BouncerRoundaboutHide extends ReportNode {
            public static final BouncerRoundaboutHide INSTANCE = new BouncerRoundaboutHide();

            public BouncerRoundaboutHide() {
                super(BouncerRoundabout.INSTANCE, "hide");
            }
        }

        public final static class BouncerRoundaboutBind extends ReportNode {
            public static final BouncerRoundaboutBind INSTANCE = new BouncerRoundaboutBind();

            public BouncerRoundaboutBind() {
                super(BouncerRoundabout.INSTANCE, "bind");
            }
        }
    }

    /**
     * The fallback group pairs a launch leaf with a result leaf.
     */
    public final static class BouncerFallback extends ReportNode {
        public static final BouncerFallback INSTANCE = new BouncerFallback();

        public BouncerFallback() {
            super(Bouncer.INSTANCE, "fallback");
        }

        public final static class BouncerFallbackLaunch extends ReportNode {
            public static final BouncerFallbackLaunch INSTANCE = new BouncerFallbackLaunch();

            public BouncerFallbackLaunch() {
                super(BouncerFallback.INSTANCE, "launch");
            }
        }

        public final static class BouncerFallbackResult extends ReportNode {
            public static final BouncerFallbackResult INSTANCE = new BouncerFallbackResult();

            public BouncerFallbackResult() {
                super(BouncerFallback.INSTANCE, "result");
            }
        }
    }

    /**
     * The model group, with leaves wish_map, event_map and reduce. Its segments use the same lower
     * snake case as the rest of the tree.
     */
    public final static class BouncerModel extends ReportNode {
        public static final BouncerModel INSTANCE = new BouncerModel();

        public BouncerModel() {
            super(Bouncer.INSTANCE, "model");
        }

        public final static class BouncerModelWishMap extends ReportNode {
            public static final BouncerModelWishMap INSTANCE = new BouncerModelWishMap();

            public BouncerModelWishMap() {
                super(BouncerModel.INSTANCE, "wish_map");
            }
        }

        public final static class BouncerModelEventMap extends ReportNode {
            public static final BouncerModelEventMap INSTANCE = new BouncerModelEventMap();

            public BouncerModelEventMap() {
                super(BouncerModel.INSTANCE, "event_map");
            }
        }

        public final static class BouncerModelReduce extends ReportNode {
            public static final BouncerModelReduce INSTANCE = new BouncerModelReduce();

            public BouncerModelReduce() {
                super(BouncerModel.INSTANCE, "reduce");
            }
        }
    }
}
