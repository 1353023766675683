/*
 * Holds the navigation arguments of the personal-transaction creation screen in one untyped map,
 * keyed by the same strings the Bundle uses. fromBundle fills the map from a Bundle: it rejects a
 * missing senderId, receiverId or amount and fills in defaults for transactionId and isChanging.
 * toBundle writes back only the keys the map holds. Builder starts from the three required values,
 * or copies an existing instance's map, and build copies its map into a new instance. Getters
 * unbox the map entries. Equality and hashing also take account of which keys are present, not
 * just their values.
 */
package com.jalmenia.settlements.ui.personal.transaction.create;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CreatePTransactionFragmentArgs implements NavArgs {
  /**
   * Values are boxed Long, Boolean and Float. An optional key stays absent until it is set, which
   * is how equals and toBundle tell an unset argument from one holding its default.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself.
   */
  private CreatePTransactionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CreatePTransactionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CreatePTransactionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CreatePTransactionFragmentArgs __result = new CreatePTransactionFragmentArgs();
    // Set before any read so that the Bundle can resolve classes if it has to unparcel its
    // contents; every value read here is a primitive.
    bundle.setClassLoader(CreatePTransactionFragmentArgs.class.getClassLoader());
    // containsKey is checked first because getLong returns 0 for a missing key instead of failing,
    // so without it a missing sender would silently become id 0.
    if (bundle.containsKey("senderId")) {
      long senderId;
      senderId = bundle.getLong("senderId");
      __result.arguments.put("senderId", senderId);
    } else {
      throw new IllegalArgumentException("Required argument \"senderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("receiverId")) {
      long receiverId;
      receiverId = bundle.getLong("receiverId");
      __result.arguments.put("receiverId", receiverId);
    } else {
      throw new IllegalArgumentException("Required argument \"receiverId\" is missing and does not have an android:defaultValue");
    }
    // transactionId and isChanging are optional. When absent they take the graph's defaults, -1
    // and false.
    if (bundle.containsKey("transactionId")) {
      long transactionId;
      transactionId = bundle.getLong("transactionId");
      __result.arguments.put("transactionId", transactionId);
    } else {
      // The L suffix boxes the default as Long, which getTransactionId's (long) cast needs; a
      // plain -1 would box as Integer and that cast would throw ClassCastException.
      __result.arguments.put("transactionId", -1L);
    }
    if (bundle.containsKey("isChanging")) {
      boolean isChanging;
      isChanging = bundle.getBoolean("isChanging");
      __result.arguments.put("isChanging", isChanging);
    } else {
      __result.arguments.put("isChanging", false);
    }
    if (bundle.containsKey("amount")) {
      float amount;
      amount = bundle.getFloat("amount");
      __result.arguments.put("amount", amount);
    } else {
      throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getSenderId() {
    return (long) arguments.get("senderId");
  }

  @SuppressWarnings("unchecked")
  public long getReceiverId() {
    return (long) arguments.get("receiverId");
  }

  @SuppressWarnings("unchecked")
  public long getTransactionId() {
    // Instances from fromBundle always carry this key. One built by a Builder that never called
    // setTransactionId has none, and the unboxing cast then throws NullPointerException;
    // getIsChanging behaves the same way.
    return (long) arguments.get("transactionId");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsChanging() {
    return (boolean) arguments.get("isChanging");
  }

  @SuppressWarnings("unchecked")
  public float getAmount() {
    return (float) arguments.get("amount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Only keys present in the map are written; fromBundle gives the absent optional ones their
    // defaults.
    Bundle __result = new Bundle();
    if (arguments.containsKey("senderId")) {
      long senderId = (long) arguments.get("senderId");
      __result.putLong("senderId", senderId);
    }
    if (arguments.containsKey("receiverId")) {
      long receiverId = (long) arguments.get("receiverId");
      __result.putLong("receiverId", receiverId);
    }
    if (arguments.containsKey("transactionId")) {
      long transactionId = (long) arguments.get("transactionId");
      __result.putLong("transactionId", transactionId);
    }
    if (arguments.containsKey("isChanging")) {
      boolean isChanging = (boolean) arguments.get("isChanging");
      __result.putBoolean("isChanging", isChanging);
    }
    if (arguments.containsKey("amount")) {
      float amount = (float) arguments.get("amount");
      __result.putFloat("amount", amount);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CreatePTransactionFragmentArgs that = (CreatePTransactionFragmentArgs) object;
    // Presence is compared before value, so an absent optional key differs from one holding its
    // default. For example, a built instance without transactionId is not equal to one from
    // fromBundle holding -1.
    if (arguments.containsKey("senderId") != that.arguments.containsKey("senderId")) {
      return false;
    }
    if (getSenderId() != that.getSenderId()) {
      return false;
    }
    if (arguments.containsKey("receiverId") != that.arguments.containsKey("receiverId")) {
      return false;
    }
    if (getReceiverId() != that.getReceiverId()) {
      return false;
    }
    if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
      return false;
    }
    // The value is read only when the key is present, so two instances that both lack
    // transactionId compare equal without unboxing null.
    if (arguments.containsKey("transactionId") && getTransactionId() != that.getTransactionId()) {
      return false;
    }
    if (arguments.containsKey("isChanging") != that.arguments.containsKey("isChanging")) {
      return false;
    }
    if (arguments.containsKey("isChanging") && getIsChanging() != that.getIsChanging()) {
      return false;
    }
    if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
      return false;
    }
    // Float.compare is used rather than != so that NaN equals NaN and 0.0f differs from -0.0f,
    // which matches the floatToIntBits hashing below.
    if (Float.compare(that.getAmount(), getAmount()) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each long is folded to an int by XOR-ing its high and low 32 bits. For example, senderId
    // 4294967297 (2^32 + 1) shifts to 1, 4294967297 ^ 1 = 4294967296, and its int cast is 0.
    result = 31 * result + (int)(getSenderId() ^ (getSenderId() >>> 32));
    result = 31 * result + (int)(getReceiverId() ^ (getReceiverId() >>> 32));
    result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
    // An absent isChanging and a false one both add 0. Equals keeps them apart, which is allowed,
    // since equal objects only need to share a hash, not the reverse.
    result = 31 * result + (arguments.containsKey("isChanging") && getIsChanging() ? 1 : 0);
    result = 31 * result + Float.floatToIntBits(getAmount());
    return result;
  }

  @Override
  public String toString() {
    // The optional keys are read with get rather than their getters, so an absent one prints as
    // null instead of throwing.
    return "CreatePTransactionFragmentArgs{"
        + "senderId=" + getSenderId()
        + ", receiverId=" + getReceiverId()
        + ", transactionId=" + arguments.get("transactionId")
        + ", isChanging=" + arguments.get("isChanging")
        + ", amount=" + getAmount()
        + "}";
  }

  /**
   * Because the constructor takes the three required values, every built instance answers
   * getSenderId, getReceiverId and getAmount. The optional keys stay absent until their setters
   * run.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(long senderId, long receiverId, float amount) {
      arguments.put("senderId", senderId);
      arguments.put("receiverId", receiverId);
      arguments.put("amount", amount);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CreatePTransactionFragmentArgs original) {
      // Copies presence as well as values, so an optional key absent from original stays absent
      // here.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CreatePTransactionFragmentArgs build() {
      // The private constructor copies this map, so the Builder can take more setter calls and
      // build again without changing instances it has already returned.
      CreatePTransactionFragmentArgs result = new CreatePTransactionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSenderId(long senderId) {
      this.arguments.put("senderId", senderId);
      return this;
    }

    @NonNull
    public Builder setReceiverId(long receiverId) {
      this.arguments.put("receiverId", receiverId);
      return this;
    }

    @NonNull
    public Builder setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @NonNull
    public Builder setIsChanging(boolean isChanging) {
      this.arguments.put("isChanging", isChanging);
      return this;
    }

    @NonNull
    public Builder setAmount(float amount) {
      this.arguments.put("amount", amount);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getSenderId() {
      return (long) arguments.get("senderId");
    }

    @SuppressWarnings("unchecked")
    public long getReceiverId() {
      return (long) arguments.get("receiverId");
    }

    @SuppressWarnings("unchecked")
    public long getTransactionId() {
      // Throws NullPointerException until setTransactionId has run or the copied original held the
      // key.
      return (long) arguments.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsChanging() {
      return (boolean) arguments.get("isChanging");
    }

    @SuppressWarnings("unchecked")
    public float getAmount() {
      return (float) arguments.get("amount");
    }
  }
}
