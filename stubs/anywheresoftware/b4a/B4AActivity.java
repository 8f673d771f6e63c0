// Stand-in for the B4A runtime's marker of a generated activity.
package anywheresoftware.b4a;

public interface B4AActivity {
}
