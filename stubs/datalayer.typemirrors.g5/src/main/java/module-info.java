module datalayer.typemirrors.g5
{
}
