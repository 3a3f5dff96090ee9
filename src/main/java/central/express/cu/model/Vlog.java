/*
 * Declares an empty model type with no fields or methods.
 */
package central.express.cu.model;

public class Vlog {
}
