// Stand-in for the MobAD SDK's internal packages (not served by any registry): told when an ad loader finishes.
package d2.loader;

public interface LoadListener {
}
