/*
 * wrap builds a stage from a step; attach makes it parent's next and copies parent's workflow, so
 * parent needs its workflow bound before attach.
 */
package workflow.pipeline;

import workflow.Pipeline;
import workflow.step.Step;

/**
 * A stage built around a step and attached behind an existing stage of the same workflow.
 */
public final class StepPipeline<T, R> extends PipelineStage<T, R> {

	private StepPipeline(Step<T, R> step) {
		super(step);
	}

	public static <T, R> StepPipeline<T, R> wrap(Step<T, R> step) {
		return new StepPipeline<T, R>(step);
	}

	public StepPipeline<T, R> attach(Pipeline<?, T> parent) {
		parent.then(this);
		workflow = parent.getWorkflow();
		return this;
	}
}
