/*
 * A step that ignores its input and returns whatever its SupplierBase produces, which injects a
 * fresh value mid-chain; it also keeps the given Task.
 */
package workflow;

import workflow.step.Step;
import workflow.step.SupplierBase;

public final class SupplierStep implements Step {

	final Task outer;
	final SupplierBase supplier;

	public SupplierStep(Task task, SupplierBase supplierBase) {
		outer = task;
		supplier = supplierBase;
	}

	@Override
	public final Object apply(Object o) {
		return supplier.get();
	}
}
