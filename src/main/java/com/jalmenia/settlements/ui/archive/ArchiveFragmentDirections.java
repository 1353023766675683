/*
 * Supplies the navigation actions available from the archive screen as NavDirections objects a
 * NavController can follow. Two actions, ViewUser and ViewGroup, are built here: each keeps its
 * arguments in a private HashMap and getArguments() copies them into a Bundle under the same keys.
 * The other static methods forward to MainGraphDirections for actions defined on the wider graph.
 * For both local actions, equals and hashCode cover the stored arguments and the action id, so two
 * objects match only when they target the same action with the same values.
 */
package com.jalmenia.settlements.ui.archive;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

import java.util.HashMap;

public class ArchiveFragmentDirections {
  /**
   * Private constructor: the class is used only through its static methods and is never
   * instantiated.
   */
  private ArchiveFragmentDirections() {
  }

  @NonNull
  public static ViewUser viewUser() {
    return new ViewUser();
  }

  /**
   * The group id is required here because ViewGroup stores it at construction, unlike ViewUser
   * whose arguments are all optional.
   */
  @NonNull
  public static ViewGroup viewGroup(long groupId) {
    return new ViewGroup(groupId);
  }

  /**
   * Forwards to MainGraphDirections, so the returned object and its action id come from that
   * class; this and the methods below add no archive-specific arguments.
   */
  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@NonNull String id) {
    return MainGraphDirections.syncPVUser(id);
  }

  @NonNull
  public static MainGraphDirections.SyncGroup syncGroup(long id) {
    return MainGraphDirections.syncGroup(id);
  }

  @NonNull
  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  @NonNull
  public static MainGraphDirections.PickCurrency pickCurrency(@Nullable Currency currency) {
    return MainGraphDirections.pickCurrency(currency);
  }

  @NonNull
  public static MainGraphDirections.BuyPremium buyPremium() {
    return MainGraphDirections.buyPremium();
  }

  @NonNull
  public static NavDirections showIntro() {
    return MainGraphDirections.showIntro();
  }

  @NonNull
  public static NavDirections moveToMySettlements() {
    return MainGraphDirections.moveToMySettlements();
  }

  @NonNull
  public static MainGraphDirections.ViewPTransaction viewPTransaction() {
    return MainGraphDirections.viewPTransaction();
  }

  @NonNull
  public static MainGraphDirections.ViewGTransaction viewGTransaction() {
    return MainGraphDirections.viewGTransaction();
  }

  @NonNull
  public static MainGraphDirections.ViewInfoList viewInfoList(@Nullable Info.List infoList) {
    return MainGraphDirections.viewInfoList(infoList);
  }

  @NonNull
  public static NavDirections pickParticipant() {
    return MainGraphDirections.pickParticipant();
  }

  @NonNull
  public static MainGraphDirections.MoveToPUser moveToPUser() {
    return MainGraphDirections.moveToPUser();
  }

  @NonNull
  public static NavDirections actionGlobalGiftPremiumDialogFragment() {
    return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
  }

  /**
   * Every argument is optional: a key exists in the map only after its setter has run, and the
   * setters return this so calls can be chained.
   */
  public static class ViewUser implements NavDirections {
    /**
     * Raw HashMap holding boxed Long and Boolean values; the key strings must stay identical
     * across setters, getters, getArguments and equals.
     */
    private final HashMap arguments = new HashMap();

    private ViewUser() {
    }

    @NonNull
    public ViewUser setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

    @NonNull
    public ViewUser setIsFriend(boolean isFriend) {
      this.arguments.put("isFriend", isFriend);
      return this;
    }

    @NonNull
    public ViewUser setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @NonNull
    public ViewUser setCategoryId(long categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Unset keys are left out of the Bundle entirely rather than written with a default, so the
      // receiving screen sees them as absent.
      if (arguments.containsKey("personId")) {
        long personId = (long) arguments.get("personId");
        __outBundle.putLong("personId", personId);
      }
      if (arguments.containsKey("isFriend")) {
        boolean isFriend = (boolean) arguments.get("isFriend");
        __outBundle.putBoolean("isFriend", isFriend);
      }
      if (arguments.containsKey("groupId")) {
        long groupId = (long) arguments.get("groupId");
        __outBundle.putLong("groupId", groupId);
      }
      if (arguments.containsKey("categoryId")) {
        long categoryId = (long) arguments.get("categoryId");
        __outBundle.putLong("categoryId", categoryId);
      }
      return __outBundle;
    }

    /**
     * Casting a missing entry unboxes null and throws NullPointerException, so call a getter only
     * after its setter, or after checking the key.
     */
    @SuppressWarnings("unchecked")
    public long getPersonId() {
      return (long) arguments.get("personId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFriend() {
      return (boolean) arguments.get("isFriend");
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @SuppressWarnings("unchecked")
    public long getCategoryId() {
      return (long) arguments.get("categoryId");
    }

    @Override
    public int getActionId() {
      return R.id.viewUser;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewUser that = (ViewUser) object;
      // For each key, presence must match before values are compared, so an unset personId never
      // equals one explicitly set to 0.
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
      // A long is folded to an int by XOR with its upper half, as Long.hashCode does: personId
      // 4294967296 gives 4294967296 ^ 1 = 4294967297, which truncates to 1, and an unset id adds
      // 0.
      result = 31 * result + (arguments.containsKey("personId") ? (int)(getPersonId() ^ (getPersonId() >>> 32)) : 0);
      // An unset isFriend and one set to false both add 0, so they hash alike even though equals
      // tells them apart.
      result = 31 * result + (arguments.containsKey("isFriend") && getIsFriend() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("groupId") ? (int)(getGroupId() ^ (getGroupId() >>> 32)) : 0);
      result = 31 * result + (arguments.containsKey("categoryId") ? (int)(getCategoryId() ^ (getCategoryId() >>> 32)) : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // HashMap.get returns null for unset keys, so those fields print as null instead of throwing
      // the way the getters would.
      return "ViewUser(actionId=" + getActionId() + "){"
          + "personId=" + arguments.get("personId")
          + ", isFriend=" + arguments.get("isFriend")
          + ", groupId=" + arguments.get("groupId")
          + ", categoryId=" + arguments.get("categoryId")
          + "}";
    }
  }

  public static class ViewGroup implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The constructor always stores group_id, so getGroupId and the methods below can read it
     * without a presence check failing.
     */
    private ViewGroup(long groupId) {
      // The key is group_id, unlike the groupId key ViewUser uses, so the destination must read
      // this exact name.
      this.arguments.put("group_id", groupId);
    }

    @NonNull
    public ViewGroup setGroupId(long groupId) {
      // Overwrites the id stored at construction; the key cannot be removed, only replaced.
      this.arguments.put("group_id", groupId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("group_id")) {
        long groupId = (long) arguments.get("group_id");
        __outBundle.putLong("group_id", groupId);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("group_id");
    }

    @Override
    public int getActionId() {
      return R.id.viewGroup;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewGroup that = (ViewGroup) object;
      if (arguments.containsKey("group_id") != that.arguments.containsKey("group_id")) {
        return false;
      }
      // Compared without a presence guard, which is valid only because every instance holds
      // group_id from its constructor.
      if (getGroupId() != that.getGroupId()) {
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
      // Same folding as ViewUser: group id 7 contributes 7 ^ 0 = 7, making the result 31 * 1 + 7 =
      // 38 before the action id is mixed in.
      result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ViewGroup(actionId=" + getActionId() + "){"
          + "groupId=" + getGroupId()
          + "}";
    }
  }
}
