/*
 * A chain link from T to R. Input is pushed in, links are joined with then, and the link exposes
 * its per-workflow, normal, error and callback stages.
 */
package workflow;

import workflow.pipeline.PipelineStage;

public interface Pipeline<T, R> {

	void push(T t);

	Workflow getWorkflow();

	Workflow getWorkflowContext();

	Pipeline<T, R> then(Pipeline<R, ?> n);

	PipelineStage<T, R> getStepFor(Workflow workflow);

	PipelineStage<T, R> getStep();

	PipelineStage<T, R> getErrorStep();

	PipelineStage<T, R> getCallbackStep();
}
