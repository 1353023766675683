/*
 * Builds the navigation directions available from the personal settlements screen. Five nested
 * classes keep their arguments in a private map keyed by name. Setters put boxed values,
 * getArguments copies only the keys that are present into a new Bundle, and getters cast the
 * values back, so reading a key that was never put fails. Arguments passed to a static factory are
 * put at construction and are therefore always present; the rest stay absent until their setter
 * runs. The remaining static methods forward to MainGraphDirections, and createCategory returns an
 * action with no arguments.
 */
package com.jalmenia.settlements.ui.personal;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

import java.util.HashMap;

public class MySettlementsFragmentDirections {
  private MySettlementsFragmentDirections() {
  }

  /**
   * Returns a fresh, empty instance on each call; callers chain setters on it, and nothing is
   * shared between calls.
   */
  public static CreatePerson createPerson() {
    return new CreatePerson();
  }

  public static ViewPerson viewPerson() {
    return new ViewPerson();
  }

  public static ViewHistory viewHistory() {
    return new ViewHistory();
  }

  /**
   * The three parameters are put immediately, so they are always present; transactionId and
   * isChanging are left for the optional setters.
   */
  public static CreatePTransaction createPTransaction(long senderId, long receiverId,
      float amount) {
    return new CreatePTransaction(senderId, receiverId, amount);
  }

  /**
   * Uses the library's ActionOnlyNavDirections, which carries just the action id and no arguments,
   * so no nested class is needed.
   */
  public static NavDirections createCategory() {
    return new ActionOnlyNavDirections(R.id.createCategory);
  }

  public static OpenCategoryOptionsMenu openCategoryOptionsMenu(long categoryId) {
    return new OpenCategoryOptionsMenu(categoryId);
  }

  /**
   * From here on each method forwards unchanged to MainGraphDirections and returns the same
   * objects as the intro host's directions holder.
   */
  public static MainGraphDirections.SyncPVUser syncPVUser(String pvUserId) {
    return MainGraphDirections.syncPVUser(pvUserId);
  }

  public static MainGraphDirections.SyncGroup syncGroup(long groupId) {
    return MainGraphDirections.syncGroup(groupId);
  }

  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  public static MainGraphDirections.PickCurrency pickCurrency(Currency selected) {
    return MainGraphDirections.pickCurrency(selected);
  }

  public static MainGraphDirections.BuyPremium buyPremium() {
    return MainGraphDirections.buyPremium();
  }

  public static NavDirections showIntro() {
    return MainGraphDirections.showIntro();
  }

  public static NavDirections moveToMySettlements() {
    return MainGraphDirections.moveToMySettlements();
  }

  public static MainGraphDirections.ViewPTransaction viewPTransaction() {
    return MainGraphDirections.viewPTransaction();
  }

  public static MainGraphDirections.ViewGTransaction viewGTransaction() {
    return MainGraphDirections.viewGTransaction();
  }

  public static MainGraphDirections.ViewGroup viewGroup(long groupId) {
    return MainGraphDirections.viewGroup(groupId);
  }

  public static MainGraphDirections.ViewInfoList viewInfoList(Info.List infoList) {
    return MainGraphDirections.viewInfoList(infoList);
  }

  public static NavDirections pickParticipant() {
    return MainGraphDirections.pickParticipant();
  }

  public static MainGraphDirections.MoveToPUser moveToPUser() {
    return MainGraphDirections.moveToPUser();
  }

  public static NavDirections actionGlobalGiftPremiumDialogFragment() {
    return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
  }

  /**
   * Arguments for the createPTransaction action: senderId, receiverId and amount come from the
   * factory and are always present, while transactionId and isChanging stay absent until set.
   * Absent ones are left out of the Bundle, and their getters throw NullPointerException.
   */
  public static class CreatePTransaction implements NavDirections {
    /**
     * Raw map from argument name to a boxed Long, Boolean or Float; a key's presence is what marks
     * an argument as set, and no method removes a key once it is put.
     */
    private final HashMap arguments = new HashMap();

    private CreatePTransaction(long senderId, long receiverId, float amount) {
      // The values are autoboxed to Long, Long and Float on put, and the getters later cast them
      // back.
      this.arguments.put("senderId", senderId);
      this.arguments.put("receiverId", receiverId);
      this.arguments.put("amount", amount);
    }

    /**
     * Each setter overwrites any earlier value under the same key and returns this for chaining,
     * for example createPTransaction(1, 2, 5f).setTransactionId(9).setIsChanging(true).
     */
    public CreatePTransaction setSenderId(long senderId) {
      this.arguments.put("senderId", senderId);
      return this;
    }

    public CreatePTransaction setReceiverId(long receiverId) {
      this.arguments.put("receiverId", receiverId);
      return this;
    }

    public CreatePTransaction setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    public CreatePTransaction setIsChanging(boolean isChanging) {
      this.arguments.put("isChanging", isChanging);
      return this;
    }

    public CreatePTransaction setAmount(float amount) {
      this.arguments.put("amount", amount);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle on every call from the keys present at that moment;
      // createPTransaction(1, 2, 5f) alone yields senderId, receiverId and amount, with
      // transactionId and isChanging missing.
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
    public int getActionId() {
      return R.id.createPTransaction;
    }

    public long getSenderId() {
      // Never null here because the constructor always puts senderId; the receiverId and amount
      // getters are the same.
      return (long) arguments.get("senderId");
    }

    public long getReceiverId() {
      return (long) arguments.get("receiverId");
    }

    /**
     * Throws NullPointerException unless setTransactionId has run, because the map returns null
     * and the cast unboxes it; getIsChanging behaves the same way.
     */
    public long getTransactionId() {
      return (long) arguments.get("transactionId");
    }

    public boolean getIsChanging() {
      return (boolean) arguments.get("isChanging");
    }

    public float getAmount() {
      return (float) arguments.get("amount");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Requires an exact class match, so a subclass instance or a different directions class
      // never counts as equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CreatePTransaction that = (CreatePTransaction) object;
      // Presence is compared before the value, so a set argument never equals an unset one.
      if (arguments.containsKey("senderId") != that.arguments.containsKey("senderId")) {
        return false;
      }
      // No presence guard is needed here or for receiverId and amount, because the constructor
      // always puts them.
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
      // Optional values are read only when present on this side, and the check above already
      // guarantees the other side has them too, so neither getter can hit a null.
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
      // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, which matches
      // the floatToIntBits used in hashCode.
      if (Float.compare(that.getAmount(), getAmount()) != 0) {
        return false;
      }
      // getActionId returns the same constant for every instance of this class, so in practice
      // only the arguments decide equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the usual 31-multiplier hash; each long is folded to an int by XOR of its high and
      // low 32-bit halves. For -1 both halves are 0xFFFFFFFF, so it folds to 0, and an absent
      // optional also adds 0.
      int result = 1;
      result = 31 * result + (int)(getSenderId() ^ (getSenderId() >>> 32));
      result = 31 * result + (int)(getReceiverId() ^ (getReceiverId() >>> 32));
      result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
      // An unset isChanging and a false one both add 0, so they hash alike even though equals
      // separates them by presence; equal objects still get equal hashes.
      result = 31 * result + (arguments.containsKey("isChanging") && getIsChanging() ? 1 : 0);
      result = 31 * result + Float.floatToIntBits(getAmount());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Required values come through the getters, while optional ones are read from the map
      // directly, so an unset one prints as null instead of throwing.
      return "CreatePTransaction(actionId=" + getActionId() + "){"
          + "senderId=" + getSenderId()
          + ", receiverId=" + getReceiverId()
          + ", transactionId=" + arguments.get("transactionId")
          + ", isChanging=" + arguments.get("isChanging")
          + ", amount=" + getAmount()
          + "}";
    }
  }

  /**
   * Arguments for viewHistory: its only argument, userId, is optional, so a fresh instance yields
   * an empty Bundle and equals any other unset instance.
   */
  public static class ViewHistory implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ViewHistory() {
    }

    public ViewHistory setUserId(long userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("userId")) {
        long userId = (long) arguments.get("userId");
        __result.putLong("userId", userId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.viewHistory;
    }

    public long getUserId() {
      // Throws NullPointerException until setUserId has run.
      return (long) arguments.get("userId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewHistory that = (ViewHistory) object;
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      // The value is unboxed only after presence is known on both sides, so comparing two unset
      // instances never throws.
      if (arguments.containsKey("userId") && getUserId() != that.getUserId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // An absent userId contributes 0, the same as a userId of 0; equals still separates these
      // two cases by presence.
      result = 31 * result + (arguments.containsKey("userId") ? (int)(getUserId() ^ (getUserId() >>> 32)) : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads the map directly so that an unset userId prints as null rather than throwing.
      return "ViewHistory(actionId=" + getActionId() + "){"
          + "userId=" + arguments.get("userId")
          + "}";
    }
  }

  /**
   * Arguments for viewPerson: personId, isFriend, groupId and categoryId are all optional and none
   * is set at construction, so any combination may reach getArguments.
   */
  public static class ViewPerson implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ViewPerson() {
    }

    public ViewPerson setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

    public ViewPerson setIsFriend(boolean isFriend) {
      this.arguments.put("isFriend", isFriend);
      return this;
    }

    public ViewPerson setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    public ViewPerson setCategoryId(long categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Only the set arguments are copied; for viewPerson().setPersonId(7) the Bundle holds just
      // personId.
      Bundle __result = new Bundle();
      if (arguments.containsKey("personId")) {
        long personId = (long) arguments.get("personId");
        __result.putLong("personId", personId);
      }
      if (arguments.containsKey("isFriend")) {
        boolean isFriend = (boolean) arguments.get("isFriend");
        __result.putBoolean("isFriend", isFriend);
      }
      if (arguments.containsKey("groupId")) {
        long groupId = (long) arguments.get("groupId");
        __result.putLong("groupId", groupId);
      }
      if (arguments.containsKey("categoryId")) {
        long categoryId = (long) arguments.get("categoryId");
        __result.putLong("categoryId", categoryId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.viewPerson;
    }

    /**
     * Each getter throws NullPointerException when its setter has not run, since the null from the
     * map cannot be unboxed.
     */
    public long getPersonId() {
      return (long) arguments.get("personId");
    }

    public boolean getIsFriend() {
      return (boolean) arguments.get("isFriend");
    }

    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    public long getCategoryId() {
      return (long) arguments.get("categoryId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewPerson that = (ViewPerson) object;
      // Presence must match on both sides before the values are compared.
      if (arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
        return false;
      }
      // Values are compared only when present, so two instances that both lack an argument still
      // match on it.
      if (arguments.containsKey("personId") && getPersonId() != that.getPersonId()) {
        return false;
      }
      if (arguments.containsKey("isFriend") != that.arguments.containsKey("isFriend")) {
        return false;
      }
      if (arguments.containsKey("isFriend") && getIsFriend() != that.getIsFriend()) {
        return false;
      }
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (arguments.containsKey("groupId") && getGroupId() != that.getGroupId()) {
        return false;
      }
      if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
        return false;
      }
      if (arguments.containsKey("categoryId") && getCategoryId() != that.getCategoryId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With only personId 5 set, the steps give 36, then 1116, 34596 and 1072476, and finally
      // 33246756 plus the action id.
      result = 31 * result + (arguments.containsKey("personId") ? (int)(getPersonId() ^ (getPersonId() >>> 32)) : 0);
      // An unset isFriend and a false one both add 0 here.
      result = 31 * result + (arguments.containsKey("isFriend") && getIsFriend() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("groupId") ? (int)(getGroupId() ^ (getGroupId() >>> 32)) : 0);
      result = 31 * result + (arguments.containsKey("categoryId") ? (int)(getCategoryId() ^ (getCategoryId() >>> 32)) : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Printing raw map values keeps toString usable on a partly filled instance; unset keys show
      // as null.
      return "ViewPerson(actionId=" + getActionId() + "){"
          + "personId=" + arguments.get("personId")
          + ", isFriend=" + arguments.get("isFriend")
          + ", groupId=" + arguments.get("groupId")
          + ", categoryId=" + arguments.get("categoryId")
          + "}";
    }
  }

  /**
   * Nothing is set at construction. Every getter needs the matching setter to have run.
   */
  public static class CreatePerson implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CreatePerson() {
    }

    /**
     * Setters store by key, so calling one twice keeps only the last value.
     */
    public CreatePerson setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

    public CreatePerson setIsFriend(boolean isFriend) {
      this.arguments.put("isFriend", isFriend);
      return this;
    }

    public CreatePerson setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    public CreatePerson setCategoryId(long categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("personId")) {
        long personId = (long) arguments.get("personId");
        // Example: createPerson().setIsFriend(true).setGroupId(3) yields a Bundle holding only
        // isFriend and groupId.
        __result.putLong("personId", personId);
      }
      if (arguments.containsKey("isFriend")) {
        boolean isFriend = (boolean) arguments.get("isFriend");
        __result.putBoolean("isFriend", isFriend);
      }
      if (arguments.containsKey("groupId")) {
        long groupId = (long) arguments.get("groupId");
        __result.putLong("groupId", groupId);
      }
      if (arguments.containsKey("categoryId")) {
        long categoryId = (long) arguments.get("categoryId");
        __result.putLong("categoryId", categoryId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Same argument set as ViewPerson but a different action id; equals also rejects a
      // ViewPerson holding identical values because of the getClass check.
      return R.id.createPerson;
    }

    public long getPersonId() {
      return (long) arguments.get("personId");
    }

    public boolean getIsFriend() {
      return (boolean) arguments.get("isFriend");
    }

    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    public long getCategoryId() {
      return (long) arguments.get("categoryId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CreatePerson that = (CreatePerson) object;
      if (arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
        return false;
      }
      if (arguments.containsKey("personId") && getPersonId() != that.getPersonId()) {
        return false;
      }
      if (arguments.containsKey("isFriend") != that.arguments.containsKey("isFriend")) {
        return false;
      }
      if (arguments.containsKey("isFriend") && getIsFriend() != that.getIsFriend()) {
        return false;
      }
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (arguments.containsKey("groupId") && getGroupId() != that.getGroupId()) {
        return false;
      }
      if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
        return false;
      }
      if (arguments.containsKey("categoryId") && getCategoryId() != that.getCategoryId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("personId") ? (int)(getPersonId() ^ (getPersonId() >>> 32)) : 0);
      result = 31 * result + (arguments.containsKey("isFriend") && getIsFriend() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("groupId") ? (int)(getGroupId() ^ (getGroupId() >>> 32)) : 0);
      result = 31 * result + (arguments.containsKey("categoryId") ? (int)(getCategoryId() ^ (getCategoryId() >>> 32)) : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CreatePerson(actionId=" + getActionId() + "){"
          + "personId=" + arguments.get("personId")
          + ", isFriend=" + arguments.get("isFriend")
          + ", groupId=" + arguments.get("groupId")
          + ", categoryId=" + arguments.get("categoryId")
          + "}";
    }
  }

  /**
   * Arguments for openCategoryOptionsMenu: the constructor puts categoryId, so it is always
   * present, which is why getCategoryId, equals, hashCode and toString use it without a presence
   * check.
   */
  public static class OpenCategoryOptionsMenu implements NavDirections {
    private final HashMap arguments = new HashMap();

    private OpenCategoryOptionsMenu(long categoryId) {
      this.arguments.put("categoryId", categoryId);
    }

    /**
     * Replaces the categoryId given to the factory; no method can make it absent.
     */
    public OpenCategoryOptionsMenu setCategoryId(long categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Always holds categoryId, because the constructor guarantees the key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("categoryId")) {
        long categoryId = (long) arguments.get("categoryId");
        __result.putLong("categoryId", categoryId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.openCategoryOptionsMenu;
    }

    public long getCategoryId() {
      return (long) arguments.get("categoryId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenCategoryOptionsMenu that = (OpenCategoryOptionsMenu) object;
      if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
        return false;
      }
      if (getCategoryId() != that.getCategoryId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked fold: categoryId 4294967297 has a high half of 1 and a low half of 1, which XOR to
      // 0. This step then gives 31 * 1 + 0 = 31, and the final result is 961 plus the action id.
      result = 31 * result + (int)(getCategoryId() ^ (getCategoryId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses the getter, which cannot throw here because categoryId is always present.
      return "OpenCategoryOptionsMenu(actionId=" + getActionId() + "){"
          + "categoryId=" + getCategoryId()
          + "}";
    }
  }
}
