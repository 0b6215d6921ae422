package app.emoticon;

/** The activity that hosts the emoticon manager's fragments (EmoticonManagerActivity); they call back into it after a change. */
public interface EmoticonHost {
}
