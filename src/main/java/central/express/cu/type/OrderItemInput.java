/*
 * Immutable GraphQL input object for one order line. A Builder wraps each value in an Apollo
 * Input, build passes the wrappers to the package-private constructor, and marshaller writes them
 * into a request. A field is either absent, and then left out, or defined, and then written even
 * when null. equals and a lazily cached hashCode both work on the wrappers.
 */
package central.express.cu.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Input type for the line item of orders simplified
 */
public final class OrderItemInput implements InputType {
  /**
   * A wrapper instead of a bare String keeps "not sent" and "sent as null" apart; the wrapper
   * itself is never null.
   */
  private final @NotNull Input<String> item;

  private final @NotNull Input<Double> quantity;

  private final @NotNull Input<Double> adjustmentsTotal;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so instances come from builder(), whose absent defaults keep every argument
   * non-null.
   */
  OrderItemInput(@NotNull Input<String> item, @NotNull Input<Double> quantity,
      @NotNull Input<Double> adjustmentsTotal) {
    this.item = item;
    this.quantity = quantity;
    this.adjustmentsTotal = adjustmentsTotal;
  }

  /**
   * The variant id
   */
  public @Nullable String item() {
    // Returns null both for an absent field and for one explicitly set to null.
    return this.item.value;
  }

  /**
   * Number of this item
   */
  public @Nullable Double quantity() {
    return this.quantity.value;
  }

  /**
   * The total adjustment (Cents) for this item including all adjustments, 0 is accepted
   */
  public @Nullable Double adjustmentsTotal() {
    return this.adjustmentsTotal.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public @NotNull InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Only defined fields are written: builder().item("v1").quantity(2.0).build() writes item
        // and quantity and omits adjustmentsTotal.
        if (OrderItemInput.this.item.defined) {
          writer.writeString("item", OrderItemInput.this.item.value);
        }
        if (OrderItemInput.this.quantity.defined) {
          writer.writeDouble("quantity", OrderItemInput.this.quantity.value);
        }
        if (OrderItemInput.this.adjustmentsTotal.defined) {
          writer.writeDouble("adjustmentsTotal", OrderItemInput.this.adjustmentsTotal.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Two threads may both compute the hash first; they get the same value, so the race only
    // repeats work. The hash is stored before the flag, so a thread that sees the flag set also
    // sees the hash.
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and then XORs in one field's hash, so field order shapes
      // the result; int overflow wraps silently.
      int h = 1;
      h *= 1000003;
      h ^= item.hashCode();
      h *= 1000003;
      h ^= quantity.hashCode();
      h *= 1000003;
      h ^= adjustmentsTotal.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderItemInput) {
      OrderItemInput that = (OrderItemInput) o;
      // Compares the Input wrappers, the same objects hashCode combines, so equal instances hash
      // alike.
      return this.item.equals(that.item)
       && this.quantity.equals(that.quantity)
       && this.adjustmentsTotal.equals(that.adjustmentsTotal);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Starts as absent, so a field whose setter is never called is omitted from the request.
     */
    private @NotNull Input<String> item = Input.absent();

    private @NotNull Input<Double> quantity = Input.absent();

    private @NotNull Input<Double> adjustmentsTotal = Input.absent();

    Builder() {
    }

    /**
     * The variant id
     */
    public Builder item(@Nullable String item) {
      // fromNullable marks the field defined even for null, so passing null sends an explicit
      // null.
      this.item = Input.fromNullable(item);
      return this;
    }

    /**
     * Number of this item
     */
    public Builder quantity(@Nullable Double quantity) {
      this.quantity = Input.fromNullable(quantity);
      return this;
    }

    /**
     * The total adjustment (Cents) for this item including all adjustments, 0 is accepted
     */
    public Builder adjustmentsTotal(@Nullable Double adjustmentsTotal) {
      this.adjustmentsTotal = Input.fromNullable(adjustmentsTotal);
      return this;
    }

    /**
     * The variant id
     */
    public Builder itemInput(@NotNull Input<String> item) {
      // Passing Input.absent() here clears an earlier setter; a null wrapper throws a
      // NullPointerException carrying the message shown.
      this.item = Utils.checkNotNull(item, "item == null");
      return this;
    }

    /**
     * Number of this item
     */
    public Builder quantityInput(@NotNull Input<Double> quantity) {
      this.quantity = Utils.checkNotNull(quantity, "quantity == null");
      return this;
    }

    /**
     * The total adjustment (Cents) for this item including all adjustments, 0 is accepted
     */
    public Builder adjustmentsTotalInput(@NotNull Input<Double> adjustmentsTotal) {
      this.adjustmentsTotal = Utils.checkNotNull(adjustmentsTotal, "adjustmentsTotal == null");
      return this;
    }

    public OrderItemInput build() {
      return new OrderItemInput(item, quantity, adjustmentsTotal);
    }
  }
}
