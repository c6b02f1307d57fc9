/*
 * PipelineStage.process polls it through Workflow.cancelChecker, which may be null.
 */
package workflow;

/**
 * Asked before each stage runs; true ends the workflow quietly.
 */
public interface FinishCheck {
	boolean check();
}
