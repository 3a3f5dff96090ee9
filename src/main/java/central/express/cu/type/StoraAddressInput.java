/*
 * Immutable GraphQL input object for a delivery address, made of eight optional strings. Callers
 * fill a Builder, whose setters wrap each value in an Apollo Input, and build passes those
 * wrappers to the package-private constructor. marshaller then writes only the defined fields into
 * the request, by name and in a fixed order, so an address can carry just the parts the caller
 * set. equals and a cached hashCode both work on the wrappers, so two addresses match only when
 * the same fields are set to the same values.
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
 * Input type For the Address
 */
public final class StoraAddressInput implements InputType {
  /**
   * Every field is an Input wrapper that is never null itself: absent means leave it out, and
   * defined means send it, even as null.
   */
  private final @NotNull Input<String> entrance;

  private final @NotNull Input<String> stage;

  private final @NotNull Input<String> door;

  private final @NotNull Input<String> entranceCode;

  private final @NotNull Input<String> phoneNumber;

  private final @NotNull Input<String> notes;

  private final @NotNull Input<String> name;

  private final @NotNull Input<String> addressType;

  /**
   * Filled lazily by hashCode; transient keeps it out of serialization, and volatile makes a
   * stored value visible to other threads.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private; each argument comes from the Builder, which starts every field as absent, so
   * none is null.
   */
  StoraAddressInput(@NotNull Input<String> entrance, @NotNull Input<String> stage,
      @NotNull Input<String> door, @NotNull Input<String> entranceCode,
      @NotNull Input<String> phoneNumber, @NotNull Input<String> notes, @NotNull Input<String> name,
      @NotNull Input<String> addressType) {
    this.entrance = entrance;
    this.stage = stage;
    this.door = door;
    this.entranceCode = entranceCode;
    this.phoneNumber = phoneNumber;
    this.notes = notes;
    this.name = name;
    this.addressType = addressType;
  }

  /**
   * building name, number
   */
  public @Nullable String entrance() {
    // Returns null both for an absent field and for one explicitly set to null.
    return this.entrance.value;
  }

  /**
   * floor of the building
   */
  public @Nullable String stage() {
    return this.stage.value;
  }

  /**
   * building name, number
   */
  public @Nullable String door() {
    return this.door.value;
  }

  /**
   * for entranceCode, i.e. #4947
   */
  public @Nullable String entranceCode() {
    return this.entranceCode.value;
  }

  /**
   * phoneNumber for address personal
   */
  public @Nullable String phoneNumber() {
    return this.phoneNumber.value;
  }

  /**
   * notes to driver, i.e. hasta asansörle
   */
  public @Nullable String notes() {
    // No length or content check happens here; whatever string the caller set is sent unchanged.
    return this.notes.value;
  }

  /**
   * name
   */
  public @Nullable String name() {
    return this.name.value;
  }

  /**
   * type of address, i.e. HOME, WORK
   */
  public @Nullable String addressType() {
    return this.addressType.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public @NotNull InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The string keys are the GraphQL input field names; they must match the schema, and the
        // compiler does not catch a misspelt one.
        if (StoraAddressInput.this.entrance.defined) {
          writer.writeString("entrance", StoraAddressInput.this.entrance.value);
        }
        // Example: an address built with only stage("3") and name("Home") writes just those two
        // entries, stage first.
        if (StoraAddressInput.this.stage.defined) {
          writer.writeString("stage", StoraAddressInput.this.stage.value);
        }
        if (StoraAddressInput.this.door.defined) {
          writer.writeString("door", StoraAddressInput.this.door.value);
        }
        if (StoraAddressInput.this.entranceCode.defined) {
          writer.writeString("entranceCode", StoraAddressInput.this.entranceCode.value);
        }
        if (StoraAddressInput.this.phoneNumber.defined) {
          writer.writeString("phoneNumber", StoraAddressInput.this.phoneNumber.value);
        }
        if (StoraAddressInput.this.notes.defined) {
          writer.writeString("notes", StoraAddressInput.this.notes.value);
        }
        if (StoraAddressInput.this.name.defined) {
          writer.writeString("name", StoraAddressInput.this.name.value);
        }
        if (StoraAddressInput.this.addressType.defined) {
          // A field set with a null string is still defined, so addressType(null) reaches the
          // writer and sends an explicit null.
          writer.writeString("addressType", StoraAddressInput.this.addressType.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Compute once, store the hash, then set the flag, so a thread that sees the flag true also
    // sees the stored value.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Multiplies by 1000003 and XORs in one wrapper's hash for each of the eight fields in
      // declaration order; int overflow wraps, and reordering fields changes every hash.
      h *= 1000003;
      h ^= entrance.hashCode();
      h *= 1000003;
      h ^= stage.hashCode();
      h *= 1000003;
      h ^= door.hashCode();
      h *= 1000003;
      h ^= entranceCode.hashCode();
      h *= 1000003;
      h ^= phoneNumber.hashCode();
      h *= 1000003;
      h ^= notes.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= addressType.hashCode();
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
    // Any other type, including null, falls through to false.
    if (o instanceof StoraAddressInput) {
      StoraAddressInput that = (StoraAddressInput) o;
      // Compares the wrappers, not the raw strings, in the same order that hashCode combines them,
      // and stops at the first difference.
      return this.entrance.equals(that.entrance)
       && this.stage.equals(that.stage)
       && this.door.equals(that.door)
       && this.entranceCode.equals(that.entranceCode)
       && this.phoneNumber.equals(that.phoneNumber)
       && this.notes.equals(that.notes)
       && this.name.equals(that.name)
       && this.addressType.equals(that.addressType);
    }
    return false;
  }

  public static final class Builder {
    /**
     * All defaults are absent, so build() with no setters called gives an address that marshals no
     * fields at all.
     */
    private @NotNull Input<String> entrance = Input.absent();

    private @NotNull Input<String> stage = Input.absent();

    private @NotNull Input<String> door = Input.absent();

    private @NotNull Input<String> entranceCode = Input.absent();

    private @NotNull Input<String> phoneNumber = Input.absent();

    private @NotNull Input<String> notes = Input.absent();

    private @NotNull Input<String> name = Input.absent();

    private @NotNull Input<String> addressType = Input.absent();

    Builder() {
    }

    /**
     * building name, number
     */
    public Builder entrance(@Nullable String entrance) {
      // Unlike the Input setters, these take a raw string and always mark the field defined.
      this.entrance = Input.fromNullable(entrance);
      return this;
    }

    /**
     * floor of the building
     */
    public Builder stage(@Nullable String stage) {
      this.stage = Input.fromNullable(stage);
      return this;
    }

    /**
     * building name, number
     */
    public Builder door(@Nullable String door) {
      this.door = Input.fromNullable(door);
      return this;
    }

    /**
     * for entranceCode, i.e. #4947
     */
    public Builder entranceCode(@Nullable String entranceCode) {
      this.entranceCode = Input.fromNullable(entranceCode);
      return this;
    }

    /**
     * phoneNumber for address personal
     */
    public Builder phoneNumber(@Nullable String phoneNumber) {
      this.phoneNumber = Input.fromNullable(phoneNumber);
      return this;
    }

    /**
     * notes to driver, i.e. hasta asansörle
     */
    public Builder notes(@Nullable String notes) {
      this.notes = Input.fromNullable(notes);
      return this;
    }

    /**
     * name
     */
    public Builder name(@Nullable String name) {
      // Calling a setter twice keeps only the last value.
      this.name = Input.fromNullable(name);
      return this;
    }

    /**
     * type of address, i.e. HOME, WORK
     */
    public Builder addressType(@Nullable String addressType) {
      this.addressType = Input.fromNullable(addressType);
      return this;
    }

    /**
     * building name, number
     */
    public Builder entranceInput(@NotNull Input<String> entrance) {
      // Accepts any Input, including Input.absent() to undo an earlier setter; a null wrapper
      // throws a NullPointerException with the given message.
      this.entrance = Utils.checkNotNull(entrance, "entrance == null");
      return this;
    }

    /**
     * floor of the building
     */
    public Builder stageInput(@NotNull Input<String> stage) {
      this.stage = Utils.checkNotNull(stage, "stage == null");
      return this;
    }

    /**
     * building name, number
     */
    public Builder doorInput(@NotNull Input<String> door) {
      this.door = Utils.checkNotNull(door, "door == null");
      return this;
    }

    /**
     * for entranceCode, i.e. #4947
     */
    public Builder entranceCodeInput(@NotNull Input<String> entranceCode) {
      this.entranceCode = Utils.checkNotNull(entranceCode, "entranceCode == null");
      return this;
    }

    /**
     * phoneNumber for address personal
     */
    public Builder phoneNumberInput(@NotNull Input<String> phoneNumber) {
      this.phoneNumber = Utils.checkNotNull(phoneNumber, "phoneNumber == null");
      return this;
    }

    /**
     * notes to driver, i.e. hasta asansörle
     */
    public Builder notesInput(@NotNull Input<String> notes) {
      this.notes = Utils.checkNotNull(notes, "notes == null");
      return this;
    }

    /**
     * name
     */
    public Builder nameInput(@NotNull Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    /**
     * type of address, i.e. HOME, WORK
     */
    public Builder addressTypeInput(@NotNull Input<String> addressType) {
      // Same null rule as the other Input setters; the wrapper is stored as given.
      this.addressType = Utils.checkNotNull(addressType, "addressType == null");
      return this;
    }

    /**
     * The builder can still be changed and reused after build; each call gives a new address made
     * from the wrappers it holds at that moment.
     */
    public StoraAddressInput build() {
      return new StoraAddressInput(entrance, stage, door, entranceCode, phoneNumber, notes, name, addressType);
    }
  }
}
