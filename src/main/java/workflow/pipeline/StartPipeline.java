/*
 * Heads a chain with an identity step; create fixes the type to Void, so the only value it can
 * carry is null.
 */
package workflow.pipeline;

import workflow.Pipeline;
import workflow.step.Step;

/**
 * The first stage of a workflow; it hands its input on unchanged.
 */
public final class StartPipeline<T> extends PipelineStage<T, T> {

	private StartPipeline() {
		super(new Step<T, T>() {
			@Override
			public T apply(T t) {
				return t;
			}
		});
	}

	public static Pipeline<Void, Void> create() {
		return new StartPipeline<Void>();
	}
}
