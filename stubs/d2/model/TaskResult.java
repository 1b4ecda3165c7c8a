// Stand-in for the MobAD SDK's internal packages (not served by any registry): the outcome of a download task.
package d2.model;

public class TaskResult {
}
