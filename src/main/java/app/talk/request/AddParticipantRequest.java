package app.talk.request;

/**
 * Invites contacts to an existing room. The participant POST takes a CreateRoomRequest body, and
 * only setContactIds is used here.
 */
public class AddParticipantRequest extends CreateRoomRequest {
}
